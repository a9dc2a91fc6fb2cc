/*
 * Receives the push SDK's callbacks. Three of them become JSON strings sent to Unity through
 * JiguangUnityManager: tag operation results, custom messages and notification clicks. The
 * remaining callbacks only log. Tag results are matched to their requests by the sequence numbers
 * that JGPushMgr sends.
 */
package com.talvilin.jiguang.JGPush;

import android.content.Context;
import android.util.Log;

import com.engagelab.privates.common.component.MTCommonReceiver;
import com.engagelab.privates.core.api.MTCorePrivatesApi;
import com.engagelab.privates.push.api.CustomMessage;
import com.engagelab.privates.push.api.NotificationMessage;
import com.engagelab.privates.push.api.PlatformTokenMessage;
import com.engagelab.privates.push.api.TagMessage;
import com.talvilin.commonsdk.report.SDKReportCode;
import com.talvilin.commonsdk.report.SDKReportManager;
import com.talvilin.jiguang.JiguangSdk;
import com.talvilin.jiguang.JiguangUnityManager;

import org.json.JSONException;
import org.json.JSONObject;

public class UserReceiver extends MTCommonReceiver {
    private static final String TAG = "UserReceiver";

    @Override
    public void onConnectStatus(Context context, boolean connectStatus) {
        Log.i(TAG, "onConnectState:" + connectStatus);
        if (connectStatus) {
            // The registration id is read only when the connection is up, and it is only logged.
            String registrationId = MTCorePrivatesApi.getRegistrationId(context);
            Log.i(TAG, "registrationId:" + registrationId);
        }
    }

    @Override
    public void onTagMessage(Context context, TagMessage tagMessage) {
        Log.i(TAG, "onTagMessage:" + tagMessage.toString());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", tagMessage.getCode());
            // The request sequence goes out as "tagType": with JGPushMgr's constants, 1 is add, 2
            // is clear all, 3 is delete and 4 is query.
            jsonObject.put("tagType", tagMessage.getSequence());
            // wrap turns an array or collection into a JSONArray, so the tags serialize as a JSON
            // list and not as the container's toString text.
            jsonObject.put("tags", JSONObject.wrap(tagMessage.getTags()));
            JiguangUnityManager.onJgPushTagsCallBack(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            // The fallback payload gives code as the string "999". JSONObject.quote escapes the
            // exception message, so the payload stays valid JSON even when the message contains
            // quotes.
            JiguangUnityManager.onJgPushTagsCallBack("{\"code\": \"999\", \"errInfo\": " + JSONObject.quote(e.getMessage()) + '}');
        }
    }

    @Override
    public void onNotificationStatus(Context context, boolean notificationStatus) {
        Log.i(TAG, "onNotificationStatus:" + notificationStatus);
    }

    @Override
    public void onCustomMessage(Context context, CustomMessage customMessage) {
        Log.i(TAG, "onCustomMessage:" + customMessage.toString());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content", customMessage.getContent());
            // The message id is stored under the key "_j_msgid".
            jsonObject.put("_j_msgid", customMessage.getMessageId());
            JSONObject extras = new JSONObject();
            // Extras are copied key by key, and wrap converts each value to a JSON-compatible
            // form. getExtras must return non-null: a null would throw NullPointerException, which
            // the JSONException catch does not handle.
            for (String key : customMessage.getExtras().keySet()) {
                extras.put(key, JSONObject.wrap(customMessage.getExtras().get(key)));
            }
            jsonObject.put("extras", extras);
            JiguangUnityManager.jgPushCustomInfo(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNotificationArrived(Context context, NotificationMessage notificationMessage) {
        Log.i(TAG, "onNotificationArrived:" + notificationMessage.toString());
    }


    @Override
    public void onNotificationClicked(Context context, NotificationMessage notificationMessage) {
        Log.i(TAG, "onNotificationClicked:" + notificationMessage.toString());
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content", notificationMessage.getContent());
            jsonObject.put("title", notificationMessage.getTitle());
            // type 2 marks this payload as a notification click.
            jsonObject.put("type", 2);
            // Forward the click to Unity and the report after a five second delay
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // If the sleep is interrupted, neither the Unity message nor the report is
                        // sent.
                        Thread.sleep(5 * 1000);
                        JiguangUnityManager.jgPushNotiInfo(jsonObject.toString());
                        // The report needs a JiguangSdk instance, because getInstance returns null
                        // until one is constructed.
                        SDKReportManager.StartSDKStepReport(JiguangSdk.getInstance().getActivity(), SDKReportCode.g_JGPush_OnNotificationClicked, jsonObject.toString());
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNotificationDeleted(Context context, NotificationMessage notificationMessage) {
        Log.i(TAG, "onNotificationDeleted:" + notificationMessage.toString());
    }

    @Override
    public void onPlatformToken(Context context, PlatformTokenMessage platformTokenMessage) {
        Log.i(TAG, "onPlatformToken:" + platformTokenMessage.toString());
    }

}
