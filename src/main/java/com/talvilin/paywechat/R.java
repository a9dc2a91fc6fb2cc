package com.talvilin.paywechat;

public final class R {
}
