package com.talvilin.sdkgoogleservicejson;

public final class R {
    private R() {
    }
}
