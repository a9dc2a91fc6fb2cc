// Stand-in for EngageLab MTPush's event receiver (com.engagelab.privates.common.component.MTCommonReceiver).
// The stand-in push service tells every receiver of this type that the app's manifest declares
// (as Android does: a new instance each time, on the main looper). deliverCustomMessage and
// deliverNotificationClicked let a tester push a message.
package com.engagelab.privates.common.component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.engagelab.privates.push.api.CustomMessage;
import com.engagelab.privates.push.api.NotificationMessage;
import com.engagelab.privates.push.api.PlatformTokenMessage;
import com.engagelab.privates.push.api.TagMessage;

import java.util.function.Consumer;

public class MTCommonReceiver extends BroadcastReceiver {
    private static final String TAG = "MTCommonReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onConnectStatus(Context context, boolean enable) {
    }

    public void onNotificationStatus(Context context, boolean enable) {
    }

    public void onTagMessage(Context context, TagMessage tagMessage) {
    }

    public void onCustomMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotificationArrived(Context context, NotificationMessage notificationMessage) {
    }

    public void onNotificationClicked(Context context, NotificationMessage notificationMessage) {
    }

    public void onNotificationDeleted(Context context, NotificationMessage notificationMessage) {
    }

    public void onPlatformToken(Context context, PlatformTokenMessage platformTokenMessage) {
    }

    /** Tester's push: a custom (in-app) message reaches the app's receivers. */
    public static void deliverCustomMessage(Context context, String messageId, String content) {
        deliver(context, r -> r.onCustomMessage(context, new CustomMessage(messageId, content, new Bundle())));
    }

    /** Tester's push: a notification arrives and is clicked. */
    public static void deliverNotificationClicked(Context context, String messageId, String title, String content) {
        NotificationMessage m = new NotificationMessage(messageId, title, content);
        deliver(context, r -> {
            r.onNotificationArrived(context, m);
            r.onNotificationClicked(context, m);
        });
    }

    /** Console forms (one argument): a custom message, or a clicked notification, with this text. */
    public static void deliverCustomMessage(String content) {
        deliverCustomMessage(app(), "standin-" + System.currentTimeMillis(), content);
    }

    public static void deliverNotificationClicked(String content) {
        deliverNotificationClicked(app(), "standin-" + System.currentTimeMillis(), "Notification", content);
    }

    private static Context app() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application", e);
        }
    }

    /** Calls event on a new instance of each MTCommonReceiver the manifest declares, on the main looper. */
    public static void deliver(Context context, Consumer<MTCommonReceiver> event) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_RECEIVERS);
                if (info.receivers == null) {
                    return;
                }
                for (ActivityInfo ri : info.receivers) {
                    Class<?> c = Class.forName(ri.name, true, app.getClassLoader());
                    if (MTCommonReceiver.class.isAssignableFrom(c)) {
                        event.accept((MTCommonReceiver) c.getDeclaredConstructor().newInstance());
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "deliver failed", e);
            }
        });
    }
}
