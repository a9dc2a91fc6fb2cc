// Stand-in for the AppsFlyer attribution SDK (com.appsflyer.AppsFlyerLib), newer (start/logEvent)
// and older (startTracking/trackEvent) calls. Nothing is sent anywhere: settings and events are
// written to the log; a start reports an organic install to the conversion listener.
package com.appsflyer;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AppsFlyerLib {
    private static final String TAG = "AppsFlyerLib";
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private String devKey;
    private AppsFlyerConversionListener conversionListener;
    private String uid;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void setDebugLog(boolean debug) {
        Log.i(TAG, "setDebugLog " + debug);
    }

    public void setLogLevel(AFLogger.LogLevel level) {
        Log.i(TAG, "setLogLevel " + level);
    }

    public void setMinTimeBetweenSessions(int seconds) {
        Log.i(TAG, "setMinTimeBetweenSessions " + seconds);
    }

    public void setCollectIMEI(boolean collect) {
        Log.i(TAG, "setCollectIMEI " + collect);
    }

    public void setCollectOaid(boolean collect) {
        Log.i(TAG, "setCollectOaid " + collect);
    }

    public void setCollectAndroidID(boolean collect) {
        Log.i(TAG, "setCollectAndroidID " + collect);
    }

    public void setHost(String prefix, String host) {
        Log.i(TAG, "setHost " + prefix + " " + host);
    }

    /** A stable id for this install, kept in the app's preferences. */
    public synchronized String getAppsFlyerUID(Context context) {
        if (uid == null) {
            android.content.SharedPreferences sp = context.getSharedPreferences("standin_appsflyer", Context.MODE_PRIVATE);
            uid = sp.getString("uid", null);
            if (uid == null) {
                uid = System.currentTimeMillis() + "-" + Math.abs(UUID.randomUUID().getMostSignificantBits());
                sp.edit().putString("uid", uid).apply();
            }
        }
        return uid;
    }

    public AppsFlyerLib init(String key, AppsFlyerConversionListener listener, Context context) {
        devKey = key;
        conversionListener = listener;
        Log.i(TAG, "init devKey=" + key);
        return this;
    }

    public void start(Context context) {
        Log.i(TAG, "start devKey=" + devKey + " uid=" + getAppsFlyerUID(context));
        reportOrganic();
    }

    public void startTracking(Application application) {
        Log.i(TAG, "startTracking devKey=" + devKey + " uid=" + getAppsFlyerUID(application));
        reportOrganic();
    }

    private void reportOrganic() {
        AppsFlyerConversionListener l = conversionListener;
        if (l != null) {
            Map<String, Object> data = new HashMap<>();
            data.put("af_status", "Organic");
            data.put("is_first_launch", true);
            new Handler(Looper.getMainLooper()).post(() -> l.onConversionDataSuccess(data));
        }
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Log.i(TAG, "logEvent " + eventName + " " + eventValues);
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues, AppsFlyerTrackingRequestListener listener) {
        Log.i(TAG, "trackEvent " + eventName + " " + eventValues);
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onTrackingRequestSuccess);
        }
    }
}
