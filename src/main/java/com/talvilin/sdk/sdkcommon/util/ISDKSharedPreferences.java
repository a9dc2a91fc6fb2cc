/*
 * Stores v1 key/value data in SharedPreferencesUtil. init must be called before saveData or
 * getData.
 */
package com.talvilin.sdk.sdkcommon.util;

import android.content.Context;

import com.solvevex.baseLibrary.utils.SharedPreferencesUtil;

import java.util.HashMap;

/**
 * v1 key/value store on the shared preferences of SharedPreferencesUtil. A value is read as the
 * type of the default given (String or Boolean); an absent key gives the default.
 */
public class ISDKSharedPreferences {

    public static void init(Context context) {
        SharedPreferencesUtil.initSP(context);
    }

    public static void saveData(String key, Object value) {
        // Each save writes a single-entry map through putValue.
        HashMap<String, Object> values = new HashMap<>();
        values.put(key, value);
        SharedPreferencesUtil.putValue(values);
    }

    public static Object getData(String key, Object defValue) {
        // Only a Boolean default reads a boolean. Any other default, for example 5, reads the
        // stored string and returns it, or returns the default unchanged when the key is absent.
        if (defValue instanceof Boolean) {
            return SharedPreferencesUtil.getBol(key, (Boolean) defValue);
        }
        String value = SharedPreferencesUtil.getString(key);
        return value == null ? defValue : value;
    }
}
