package com.talvilin.customer;

public final class R {
}
