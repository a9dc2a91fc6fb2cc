/*
 * Receives Firebase Cloud Messaging callbacks: a refreshed token is only logged, a message with a
 * data payload schedules a job for SDKGoogleJobService through FirebaseJobDispatcher, and a
 * notification payload is forwarded as a GetFCMMsg event with its title and body. A message
 * carrying both payloads takes both paths, scheduling first and then forwarding.
 */
package com.talvilin.sdk.sdkgoogle;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.talvilin.sdk.sdkcommon.event.SDKEventManager;
import com.talvilin.sdk.sdkcommon.util.SDKLog;
import com.talvilin.sdk.sdkcommon.util.SDKUtil;

import org.json.JSONObject;

public class SDKGoogleFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        SDKLog.i("google:FCM:onNewToken: Refreshed token: " + token );
    }
   

    
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        SDKLog.i("google:FCM:onMessageReceived From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            SDKLog.i("google:FCM:onMessageReceived Message data payload: " + remoteMessage.getData());

            // The data payload itself is only logged; the scheduled job receives none of it.
            scheduleJob();

        }

        // Check if message contains a notification payload.
        //在app后台时，系统会进行处理并且在状态栏显示通知消息
        if (remoteMessage.getNotification() != null) {
            SDKLog.i("google:FCM:onMessageReceived Message Notification : " + remoteMessage.getNotification().getTitle() + ":" + remoteMessage.getNotification().getBody());
            String title = remoteMessage.getNotification().getTitle();
            // A notification with no title is forwarded with a fixed default title; the body is
            // passed as is.
            if(title == null)
            	title = "通知";
            
            // Event payload has the form {"title": ..., "body": ...}.
            JSONObject jsonResult = SDKUtil.KeyValueToJson(new JSONObject(), "title", title, 
            		"body", remoteMessage.getNotification().getBody());
            
            SDKEventManager.getInstance().CallEvent("GetFCMMsg", jsonResult.toString());
        }
    }

    /**
     * Schedule a job using FirebaseJobDispatcher.
     */
    private void scheduleJob() {
        // A new dispatcher backed by the Play services driver is built on every call; the job is
        // identified by its fixed tag.
        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(this));
        Job myJob = dispatcher.newJobBuilder()
            .setService(SDKGoogleJobService.class)
            .setTag("my-job-tag")
            .build();
        dispatcher.schedule(myJob);
    }

    private void handleNow() {
        SDKLog.i("google:FCM:handleNow Short lived task is done.");
    }

}
