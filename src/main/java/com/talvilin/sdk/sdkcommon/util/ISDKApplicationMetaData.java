/*
 * Reads the application's manifest meta-data for the v1 SDK. init must run first, because both
 * getters pass the stored Application to AppUtils.
 */
package com.talvilin.sdk.sdkcommon.util;

import android.app.Application;

import com.solvevex.baseLibrary.utils.AppUtils;

/**
 * The application's manifest meta-data for the v1 SDK, read through AppUtils.
 */
public class ISDKApplicationMetaData {
    /**
     * Set by init and used by every later lookup.
     */
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    /**
     * "" when the key is absent (callers compare the result with equals).
     */
    public static String GetMetaData(String key) {
        // A null value is turned into "" so that callers can compare it without a null check.
        String value = AppUtils.getMetaDataFromAppication(application, key);
        return value == null ? "" : value;
    }

    /**
     * 0 when the key is absent.
     */
    public static int GetMetaDataInt(String key) {
        return AppUtils.getMetaDataIntFromAppication(application, key);
    }
}
