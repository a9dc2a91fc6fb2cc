/*
 * Singleton holding the OkHttpClient and log flag given to initOkClient; a later call replaces
 * both.
 */
package com.solvevex.baseLibrary.net.http;

import okhttp3.OkHttpClient;

/**
 * 共用的 OkHttpClient
 */
public class OkNetManager {

    private OkHttpClient okHttpClient;

    private boolean isLog;

    private OkNetManager() {
    }

    /**
     * Class initialization creates the instance lazily and only once.
     */
    private static final class Holder {
        private static final OkNetManager INSTANCE = new OkNetManager();
    }

    public static OkNetManager get() {
        return Holder.INSTANCE;
    }

    public void initOkClient(OkHttpClient okHttpClient, boolean isLog) {
        this.okHttpClient = okHttpClient;
        this.isLog = isLog;
    }
}
