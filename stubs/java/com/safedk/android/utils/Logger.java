// Stand-in for the SafeDK instrumentation logger (com.safedk.android.utils.Logger): the
// instrumented wrappers only log through it.
package com.safedk.android.utils;

import android.util.Log;

public class Logger {
    public static void d(String msg) {
        Log.d("SafeDK", msg);
    }
}
