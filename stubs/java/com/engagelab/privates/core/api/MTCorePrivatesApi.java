// Stand-in for EngageLab MTPush's core API (com.engagelab.privates.core.api.MTCorePrivatesApi):
// settings are written to the log; the registration id is a fixed one per app package.
package com.engagelab.privates.core.api;

import android.content.Context;
import android.util.Log;

public class MTCorePrivatesApi {
    private static final String TAG = "MTCorePrivatesApi";

    public static String getRegistrationId(Context context) {
        return "standin-mtpush-" + Integer.toHexString(context.getPackageName().hashCode());
    }

    public static void configDebugMode(Context context, boolean debug) {
        Log.i(TAG, "configDebugMode " + debug);
    }

    public static void testConfigGoogle(Context context, boolean enable) {
        Log.i(TAG, "testConfigGoogle " + enable);
    }
}
