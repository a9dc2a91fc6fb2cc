// Stand-in for MobTech's MobPush (com.mob.pushsdk.MobPush). No push server: local notifications are
// posted for real through NotificationManager at their time (on the main looper), and the
// registered receivers are told of each one (onNotifyMessageReceive).
package com.mob.pushsdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.mob.MobSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class MobPush {
    private static final String TAG = "MobPush";
    private static final String CHANNEL_ID = "mobpush_local";
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static final List<MobPushReceiver> receivers = new CopyOnWriteArrayList<>();
    /** Scheduled, not yet posted, by notification id. */
    private static final Map<Integer, Runnable> pending = new HashMap<>();
    private static final List<Integer> posted = new ArrayList<>();

    public static void addPushReceiver(MobPushReceiver receiver) {
        receivers.add(receiver);
    }

    public static void removePushReceiver(MobPushReceiver receiver) {
        receivers.remove(receiver);
    }

    public static void getRegistrationId(MobPushCallback<String> callback) {
        Context c = MobSDK.getContext();
        // The id is built locally from a hash of the package name, so it is the same on every call
        // for one app, unlike MobPush, where the server issues it.
        String rid = "standin-mobpush-" + (c == null ? "" : Integer.toHexString(c.getPackageName().hashCode()));
        main.post(() -> callback.onCallback(rid));
    }

    public static boolean isPushStopped() {
        // Always false in this stub, unlike MobPush, where it reports true after stopPush until
        // restartPush is called.
        return false;
    }

    public static synchronized boolean addLocalNotification(MobPushLocalNotification n) {
        long delay = Math.max(0, n.getTimestamp() - System.currentTimeMillis());
        Log.i(TAG, "addLocalNotification " + n.getNotificationId() + " \"" + n.getTitle() + "\" in " + delay + " ms");
        Runnable post = () -> post(n);
        Runnable old = pending.put(n.getNotificationId(), post);
        if (old != null) {
            main.removeCallbacks(old);
        }
        main.postDelayed(post, delay);
        return true;
    }

    public static synchronized void clearLocalNotifications() {
        for (Runnable r : pending.values()) {
            main.removeCallbacks(r);
        }
        pending.clear();
        Context c = MobSDK.getContext();
        if (c != null) {
            NotificationManager nm = (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);
            for (int id : posted) {
                nm.cancel(id);
            }
        }
        posted.clear();
        Log.i(TAG, "clearLocalNotifications");
    }

    private static void post(MobPushLocalNotification n) {
        synchronized (MobPush.class) {
            pending.remove(n.getNotificationId());
            posted.add(n.getNotificationId());
        }
        Context c = MobSDK.getContext();
        if (c == null) {
            return;
        }
        NotificationManager nm = (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder b;
        if (Build.VERSION.SDK_INT >= 26) {
            if (nm.getNotificationChannel(CHANNEL_ID) == null) {
                nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Local notifications", NotificationManager.IMPORTANCE_DEFAULT));
            }
            b = new Notification.Builder(c, CHANNEL_ID);
        } else {
            b = new Notification.Builder(c);
        }
        int icon = c.getApplicationInfo().icon != 0 ? c.getApplicationInfo().icon : android.R.drawable.ic_dialog_info;
        b.setSmallIcon(icon).setContentTitle(n.getTitle()).setContentText(n.getContent()).setAutoCancel(true)
                .setWhen(System.currentTimeMillis());
        Intent launch = c.getPackageManager().getLaunchIntentForPackage(c.getPackageName());
        if (launch != null) {
            b.setContentIntent(PendingIntent.getActivity(c, n.getNotificationId(), launch, PendingIntent.FLAG_IMMUTABLE));
        }
        nm.notify(n.getNotificationId(), b.build());
        Log.i(TAG, "posted " + n.getNotificationId() + " \"" + n.getTitle() + "\"");
        MobPushNotifyMessage m = new MobPushNotifyMessage(String.valueOf(n.getNotificationId()), n.getTitle(), n.getContent(), System.currentTimeMillis());
        for (MobPushReceiver r : receivers) {
            r.onNotifyMessageReceive(c, m);
        }
    }
}
