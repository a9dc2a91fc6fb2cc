/*
 * Puts MobPush local notifications behind the BaseSdk lifecycle interface. Constructing an
 * instance stores it as the static instance that getInstance returns. init keeps the activity in a
 * static field and submits a granted policy result to MobSDK, and the other lifecycle callbacks do
 * nothing. sendLocalPush schedules a notification with a fresh id and registers a receiver that
 * logs incoming push events. clearLocalNotifications removes the scheduled notifications.
 */
package com.talvilin.notificationsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.talvilin.commonsdk.BaseSdk;
import com.talvilin.notificationsdk.data.PushData;
import com.solvevex.baseLibrary.log.AppLog;
import com.mob.MobSDK;
import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushCustomMessage;
import com.mob.pushsdk.MobPushLocalNotification;
import com.mob.pushsdk.MobPushNotifyMessage;
import com.mob.pushsdk.MobPushReceiver;

import java.util.Arrays;

public class NotificationSDK implements BaseSdk {
    private static final String TAG="NotificationSDK";
    private  MobPushReceiver mobPushReceiver;
    /**
     * Per-instance id counter that is not saved anywhere, so a new instance starts counting from
     * 100 again.
     */
    private int localId=100;




    /**
     * Static, so every instance shares it, and it holds the activity from the latest init call.
     */
    private static Activity activity;
    private static NotificationSDK notificationSDK;
    /**
     * Returns null until the constructor has run once, and after that the most recently
     * constructed instance.
     */
    public static NotificationSDK getInstance(){
        return notificationSDK;
    }
    public NotificationSDK() {
       notificationSDK=this;
    }

    @Override
    public void init(Activity activity) {
       NotificationSDK.activity=activity;
        // The grant is submitted again on every init call.
        MobSDK.submitPolicyGrantResult(true, null);
    }

    @Override
    public void initApp(Application application) {


    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

    }



    public void sendLocalPush(PushData data){
        //自定义一个MobPushLocalNotification对象
        MobPushLocalNotification localNotification = new MobPushLocalNotification();
        localNotification.setTitle(data.title);
        localNotification.setContent(data.content);
        // Incrementing before use gives each call a new id: starting from 100, the first call uses
        // 101 and the second uses 102.
        localId++;
        //设置本地通知id
        localNotification.setNotificationId(localId);
        // The time comes straight from PushData and is not checked here.
        localNotification.setTimestamp(data.timestamp);
        // The notification is queued before the receiver below is built and registered.
        MobPush.addLocalNotification(localNotification);

        // A new receiver is built and passed to addPushReceiver on every call, and the field keeps
        // only the latest one.
        mobPushReceiver = new MobPushReceiver() {
            /**
             * 自定义消息的回调
             * @param context  上下文
             * @param customMessage  自定义消息类MobPushCustomMessage
             */
            @Override
            public void onCustomMessageReceive(Context context, MobPushCustomMessage customMessage) {
                AppLog.e(TAG, "==onCustomMessageReceive==", customMessage.toString());
            }
            /**
             * 通知栏消息被打开时的回调
             * @param context 上下文
             * @param notifyMessage  通知栏消息类MobPushNotifyMessage
             */
            @Override
            public void onNotifyMessageOpenedReceive(Context context, MobPushNotifyMessage notifyMessage) {
                AppLog.e(TAG, "==onNotifyMessageOpenedReceive==", notifyMessage.toString());
            }
            //通知栏消息到来时返回此回调
            @Override
            public void onNotifyMessageReceive(Context context, MobPushNotifyMessage notifyMessage) {
                AppLog.e(TAG, "==onNotifyMessageReceive==", notifyMessage.toString());

            }

            /**
             * 别名的回调
             */
            @Override
            public void onAliasCallback(Context context, String alias, int operation, int errorCode) {
                AppLog.e(TAG, "==onTagsCallback==", alias, operation, errorCode);
            }

            /**
             * 标签的回调
             */
            @Override
            public void onTagsCallback(Context context, String[] tags, int operation, int errorCode) {
                // Arrays.toString prints the tags in brackets, such as [a, b], and prints null for
                // a null array.
                AppLog.e(TAG,"==onTagsCallback==",Arrays.toString(tags),operation,errorCode);
            }
        };
        MobPush.addPushReceiver(mobPushReceiver);
    }

    public void clearLocalNotifications(){
        // localId is not reset here, so later notifications keep counting up from the last id
        // used.
        MobPush.clearLocalNotifications();
    }
}
