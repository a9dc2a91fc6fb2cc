package com.talvilin.customer.unity;

public final class R {
}
