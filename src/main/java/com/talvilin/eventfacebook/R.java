package com.talvilin.eventfacebook;

public final class R {
}
