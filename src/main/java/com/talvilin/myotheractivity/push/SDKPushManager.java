/*
 * Wraps the push library in four tasks: it registers a receiver that only logs incoming messages,
 * logs the registration id, submits a granted privacy-policy result, and schedules local
 * notifications. Init must run before Clear, since Clear removes the receiver that Init created.
 * Local notifications take their ids from a counter held by this instance.
 */
package com.talvilin.myotheractivity.push;

import android.content.Context;

import com.talvilin.myotheractivity.info.SDKLocalPushInfo;
import com.talvilin.sdk.sdkcommon.util.SDKDeviceInfo;
import com.talvilin.sdk.sdkcommon.util.SDKLog;
import com.mob.MobSDK;
import com.mob.OperationCallback;
import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushCallback;
import com.mob.pushsdk.MobPushCustomMessage;
import com.mob.pushsdk.MobPushLocalNotification;
import com.mob.pushsdk.MobPushNotifyMessage;
import com.mob.pushsdk.MobPushReceiver;

public class SDKPushManager {
	
	protected MobPushReceiver mobPushReceiver;
	/**
	 * Next local notification id. It starts at 1, grows by one for each scheduled notification,
	 * and clearing does not reset it.
	 */
	protected int mLocalNotificationId=1;
	/**
	 * The context argument is not kept; the constructor only logs.
	 */
	public SDKPushManager(Context mContext) {
		SDKLog.i("SDKPushManager:初始化");
	}
    public void Init(){
    	// Local notifications left from an earlier run are removed before the receiver is
    	// registered.
    	MobPush.clearLocalNotifications();
    	SDKLog.i("SDKPushManager:Init");
    	mobPushReceiver=new MobPushReceiver() {
			@Override
			public void onCustomMessageReceive(Context context, MobPushCustomMessage message) {
				SDKLog.i("SDKPushManager:onCustomMessageReceive"+message.getContent());
				SDKLog.i("SDKPushManager:onCustomMessageReceive"+message.getTimestamp());				
			}
			@Override
			public void onNotifyMessageReceive(Context context, MobPushNotifyMessage message) {
				SDKLog.i("SDKPushManager:onNotifyMessageReceive"+message.getContent());
				SDKLog.i("SDKPushManager:onNotifyMessageReceive"+message.getTimestamp());		
			}
			@Override
			public void onNotifyMessageOpenedReceive(Context context, MobPushNotifyMessage message) {
				SDKLog.i("SDKPushManager:onNotifyMessageOpenedReceive"+message.getMobNotifyId());
				SDKLog.i("SDKPushManager:onNotifyMessageOpenedReceive"+message.getTimestamp());		
			}
			@Override
			public void onAliasCallback(Context context, String alias, int operation, int errorCode) {
				
			}
			@Override
			public void onTagsCallback(Context context, String[] tags, int operation, int errorCode) {
				
			}
			
		};
		MobPush.addPushReceiver(mobPushReceiver);
		MobPush.getRegistrationId(new MobPushCallback<String>() {
			@Override
			public void onCallback(String registrationId) {
				SDKLog.i("SDKPushManager:MobPush:RegistrationId:"+registrationId);				
			}
		});
		// Reports the privacy-policy grant as accepted; the result is only logged.
		MobSDK.submitPolicyGrantResult(true,new OperationCallback<Void>() {
			@Override
			public void onFailure(Throwable error) {
				SDKLog.i("SDKPushManager:隐私协议授权结果提交：失败");
				
			}
			@Override
			public void onComplete(Void result) {
				SDKLog.i("SDKPushManager:隐私协议授权结果提交：成功");
			}
		});
    }
    
    /**
     * Expects JSON with title, content and timestamp, where timestamp is a delay in seconds.
     */
    public void addLocalNotification(String json) {    	
        MobPushLocalNotification notification = new MobPushLocalNotification();
        
       	SDKLocalPushInfo info=SDKLocalPushInfo.JsonString2Object(SDKLocalPushInfo.class,json);
       	notification.setTitle(info.title);
       	notification.setContent(info.content);        
        notification.setNotificationId(mLocalNotificationId);
        long offsetTime=SDKDeviceInfo.getInstance().getCurrentTimeMill();
        // Seconds become milliseconds added to the current time; for example, timestamp 60 at
        // 1,000,000 ms gives 1,060,000.
        long postTime=info.timestamp*1000+offsetTime;
        notification.setTimestamp(postTime);
        SDKLog.i("SDKPushManager:"+MobPush.isPushStopped()+"addLocalNotification:"+mLocalNotificationId+":"+postTime);
        // The id is advanced before the notification is handed over, so the next call gets a new
        // id.
        ++mLocalNotificationId;
        MobPush.addLocalNotification(notification);

	}
    /** 
     * 清除本地推送
     */
    public void ClearLocalPush() {
        // Removes scheduled local notifications without touching the receiver or the id counter.
        MobPush.clearLocalNotifications();         
    }
    public void Clear(){
    	MobPush.removePushReceiver(mobPushReceiver);
    }
}
