// Stand-in for the Facebook SDK entry point (com.facebook.FacebookSdk): settings are logged and
// kept; initialisation completes at once.
package com.facebook;

import android.content.Context;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public final class FacebookSdk {
    private static final String TAG = "FacebookSdk";
    private static final Set<LoggingBehavior> loggingBehaviors = new HashSet<>();
    private static String applicationId;

    public interface InitializeCallback {
        void onInitialized();
    }

    public static void setApplicationId(String id) {
        applicationId = id;
        Log.i(TAG, "setApplicationId " + id);
    }

    public static void setIsDebugEnabled(boolean enabled) {
        Log.i(TAG, "setIsDebugEnabled " + enabled);
    }

    public static void addLoggingBehavior(LoggingBehavior behavior) {
        loggingBehaviors.add(behavior);
    }

    public static void sdkInitialize(Context context) {
        Log.i(TAG, "sdkInitialize appId=" + applicationId);
    }

    /**
     * requestCodeOffset is ignored here, so login keeps request code 64206; the SDK bases its
     * request codes on the offset.
     */
    public static void sdkInitialize(Context context, int requestCodeOffset, InitializeCallback callback) {
        sdkInitialize(context);
        if (callback != null) {
            callback.onInitialized();
        }
    }

    public static void setAutoLogAppEventsEnabled(boolean enabled) {
        Log.i(TAG, "setAutoLogAppEventsEnabled " + enabled);
    }

    public static void setAdvertiserIDCollectionEnabled(boolean enabled) {
        Log.i(TAG, "setAdvertiserIDCollectionEnabled " + enabled);
    }

    public static String getSdkVersion() {
        return "stand-in";
    }
}
