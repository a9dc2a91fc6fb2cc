package com.talvilin.eventappsflyer;

public final class R {
}
