// Stand-in for MobTech's MobSDK entry point (com.mob.MobSDK): the privacy grant is written to the
// log and accepted; the context is the running Application.
package com.mob;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class MobSDK {
    private static Context context;

    /** The running Application (Android's ActivityThread knows it). */
    public static synchronized Context getContext() {
        if (context == null) {
            try {
                context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                Log.e("MobSDK", "no application", e);
            }
        }
        return context;
    }

    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        Log.i("MobSDK", "submitPolicyGrantResult " + granted);
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onComplete(null));
        }
    }
}
