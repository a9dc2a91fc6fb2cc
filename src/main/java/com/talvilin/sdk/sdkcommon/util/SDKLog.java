/*
 * Logs v1 SDK messages at three levels under one shared tag.
 */
package com.talvilin.sdk.sdkcommon.util;

import com.solvevex.baseLibrary.log.AppLog;

/**
 * v1 SDK log: hands each line on to AppLog under one tag.
 */
public class SDKLog {
    private static final String TAG = "SDKLog";

    /**
     * Each level maps straight to the AppLog method of the same level.
     */
    public static void i(String msg) {
        AppLog.i(TAG, msg);
    }

    public static void e(String msg) {
        AppLog.e(TAG, msg);
    }

    public static void d(String msg) {
        AppLog.d(TAG, msg);
    }
}
