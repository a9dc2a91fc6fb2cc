package com.talvilin.commonpay;

public final class R {}
