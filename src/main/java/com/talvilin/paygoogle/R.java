package com.talvilin.paygoogle;

public final class R {
}
