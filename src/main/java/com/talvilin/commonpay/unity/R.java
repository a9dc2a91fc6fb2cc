package com.talvilin.commonpay.unity;

public final class R {}
