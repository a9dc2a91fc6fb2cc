/*
 * Static entry points for calls from Unity: one parses a JSON string into PushData with Gson and
 * passes it to NotificationSDK to send a local push, and the other clears local notifications.
 * Both catch any Throwable and only print its stack trace.
 */
package com.talvilin.notificationsdk.unity;

import com.google.gson.Gson;
import com.talvilin.commonsdk.unity.BaseUnityMsgManager;
import com.talvilin.notificationsdk.NotificationSDK;
import com.talvilin.notificationsdk.data.PushData;

/**
 * 推送相关的命令管理器。
 */
public class PushUnityManager extends BaseUnityMsgManager {

    public static void sendLocalPush(String pushData) {
       try {
           PushData localPushData = new Gson().fromJson(pushData, PushData.class);
           NotificationSDK.getInstance().sendLocalPush(localPushData);
       } catch (Throwable e) {
           e.printStackTrace();
       }
    }
    public static void clearLocalNotifications() {
        try {
            NotificationSDK.getInstance().clearLocalNotifications();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
