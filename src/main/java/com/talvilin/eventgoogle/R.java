package com.talvilin.eventgoogle;

public final class R {
}
