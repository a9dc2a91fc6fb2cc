package com.talvilin.eventcomon;

public final class R {
}
