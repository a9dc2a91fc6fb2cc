// Stand-in for the SafeDK instrumentation hook (com.safedk.android.internal.DexBridge) that the
// instrumented Application calls before its own onCreate body.
package com.safedk.android.internal;

import android.app.Application;
import android.util.Log;

public class DexBridge {
    public static void appClassOnCreateBefore(Application app) {
        Log.d("SafeDK", "appClassOnCreateBefore " + (app == null ? null : app.getClass().getName()));
    }
}
