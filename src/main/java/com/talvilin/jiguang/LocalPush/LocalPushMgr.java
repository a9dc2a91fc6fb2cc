/*
 * Schedules delayed local notifications and lets callers cancel them before they appear.
 * createPush gives each request a new numeric id, starts a timer for it, and stores the timer in
 * the shared static timerMap under that id. When the timer fires, localPush posts the notification
 * on CHANNEL_ID and drops the map entry. The cancel methods stop timers still waiting in the map.
 * createNotificationChannel should run first, because localPush reads the CHANNEL_ID value that it
 * builds.
 */
package com.talvilin.jiguang.LocalPush;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.talvilin.commonsdk.report.SDKReportCode;
import com.talvilin.commonsdk.report.SDKReportManager;
import com.talvilin.commonsdk.util.TimerHelper.POISDK_TimerHelper;
import com.talvilin.commonsdk.util.TimerHelper.POISDK_TimerProcessor;
import com.talvilin.jiguang.JiguangSdk;
import com.talvilin.jiguang.R;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.utils.AppInformationUitls;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class LocalPushMgr {
    public static final String TAG = "LocalPushMgr";
    public static String CHANNEL_ID = "MJ";
    public static int startPushId = 1000;
    /**
     * Holds only pushes whose timer has not fired or been cancelled; it is created lazily by
     * createPush.
     */
    public static Map<Integer, POISDK_TimerHelper> timerMap;
    public static NotificationManagerCompat notificationManager;

    /**
     * 通知渠道
     */
    public static void createNotificationChannel() {
        Activity activity = JiguangSdk.getInstance().getActivity();
        // Appends to the static id on every call, so localPush must see the same value that was
        // registered here.
        CHANNEL_ID += "_" + AppInformationUitls.getPackage(activity);
        // Channels exist only from API 26; on older versions only the id suffix is applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppLog.e(TAG, "createNotificationChannel");
            CharSequence name = activity.getString(R.string.channel_name);
            String description = activity.getString(R.string.channel_description);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = activity.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * delayTime is in seconds, and the returned string is the id that cancelLocalPush expects.
     */
    public static String createPush(String contentTitle, String subText, String contentText, int delayTime) {
        AppLog.e(TAG, "contentTitle: " + contentTitle + ", contentText: " + contentText + ", subText: " + subText + ", delayTime: " + delayTime);
        // Ids start at 1001 because the counter is incremented before use; ids are never reused in
        // a process.
        startPushId++;
        // The callback copies the id into a final local, so a later createPush that bumps
        // startPushId cannot change which notification this timer posts.
        final int pushId = startPushId;
        // Seconds are converted to milliseconds, so delayTime 5 gives a 5000 ms timer.
        POISDK_TimerHelper timerHelper = new POISDK_TimerHelper(delayTime * 1000, new POISDK_TimerProcessor() {
            @Override
            public void process() {
                try {
                    localPush(contentTitle, subText, contentText, pushId);
                } catch (Exception e) {
                    e.printStackTrace();
                    SDKReportManager.StartSDKStepReport(JiguangSdk.getInstance().getActivity(), SDKReportCode.g_JGPush_LocalPushErr, "exception.getMessage(): " + e.getMessage());

                }
            }
        });
        if (timerMap == null)
            timerMap = new HashMap<>();
        timerHelper.startTimer();
        timerMap.put(startPushId, timerHelper);
        AppLog.e(TAG, "startPushId: " + startPushId);
        return String.valueOf(startPushId);
    }

    public static void localPush(String contentTitle, String subText, String contentText, int pushId) {
        AppLog.e(TAG, "contentTitle: " + contentTitle + ", contentText: " + contentText + ", subText: " + subText + ", pushId: " + pushId + ", CHANNEL_ID: " + CHANNEL_ID);
        Context context = JiguangSdk.getInstance().getActivity();

        // Looks up the small icon by resource name at runtime instead of through the R class.
        int appiconId = context.getResources().getIdentifier("notification_icon", "drawable", context.getPackageName());
        AppLog.e(TAG, "appiconId: " + appiconId);
        //点击推送启动的Activity;
        PendingIntent contentIntent = PendingIntent.getActivity(JiguangSdk.getInstance().getActivity(), 0, context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()), PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(appiconId)
                .setContentTitle(contentTitle)
                .setSubText(subText)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                // Set notification priority
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);
        if (notificationManager == null)
            notificationManager = NotificationManagerCompat.from(context);
        // Uses pushId as the notification id, so every scheduled push shows separately.
        notificationManager.notify(pushId, builder.build());
        // After this, cancelLocalPush returns false for the id, since the notification has already
        // been shown.
        timerMap.remove(pushId);
    }

    /**
     * Returns false when no push was ever created, or when the id already fired, was cancelled or
     * never existed.
     */
    public static boolean cancelLocalPush(int pushId) {
        if (timerMap == null) {
            AppLog.e(TAG, "cancelLocalPush timerMap == null");
            return false;
        }
        boolean flag = timerMap.containsKey(pushId);
        if (!flag) {
            AppLog.e(TAG, "找不到pushId：" + pushId);
            return false;
        }
        timerMap.get(pushId).stopTimer();
        timerMap.remove(pushId);
        AppLog.e(TAG, "cancelLocalPush suc. pushId: " + pushId);
        return true;
    }

    /**
     * Stops every pending timer and starts a new empty map; it returns false only if createPush
     * has never run.
     */
    public static boolean cancelAllLocalPush() {
        if (timerMap == null) {
            AppLog.e(TAG, "cancelAllLocalPush timerMap == null");
            return false;
        }
        String pushIds = "";
        Iterator<Integer> iterator = timerMap.keySet().iterator();
        while (iterator.hasNext()) {
            int pdId = iterator.next();
            pushIds += pdId + ", ";
            timerMap.get(pdId).stopTimer();
        }
        timerMap = null;
        timerMap = new HashMap<>();
        AppLog.e(TAG, "timerMap.size()=" + timerMap.size());
        AppLog.e(TAG, "cancelAllLocalPush suc. pushIds: " + pushIds);
        return true;
    }


}
