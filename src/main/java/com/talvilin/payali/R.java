package com.talvilin.payali;

public final class R {
}
