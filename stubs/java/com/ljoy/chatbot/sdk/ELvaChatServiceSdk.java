// Stand-in for the older AIHelp SDK (com.ljoy.chatbot.sdk.ELvaChatServiceSdk). No support service
// is reached: calls are written to the log; init succeeds.
package com.ljoy.chatbot.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;

public class ELvaChatServiceSdk {
    private static final String TAG = "ELvaChatServiceSdk";
    private static OnInitializationCallback initCallback;

    public interface OnInitializationCallback {
        void onInitialized();
    }

    public static void setOnInitializedCallback(OnInitializationCallback callback) {
        initCallback = callback;
    }

    public static void init(Activity activity, String appKey, String domain, String appId) {
        Log.i(TAG, "init appKey=" + appKey + " domain=" + domain + " appId=" + appId);
        OnInitializationCallback c = initCallback;
        if (c != null) {
            new Handler(Looper.getMainLooper()).post(c::onInitialized);
        }
    }

    public static void setName(String name) {
        Log.i(TAG, "setName " + name);
    }

    public static void setUserName(String userName) {
        Log.i(TAG, "setUserName " + userName);
    }

    public static void setUserId(String userId) {
        Log.i(TAG, "setUserId " + userId);
    }

    public static void setSDKLanguage(String language) {
        Log.i(TAG, "setSDKLanguage " + language);
    }

    public static void showElva(String playerName, String playerUid, String serverId, String showConversationFlag, HashMap<String, Object> config) {
        Log.i(TAG, "showElva " + playerName + " " + playerUid + " " + serverId + " " + showConversationFlag + " " + config);
    }

    public static void showFAQs() {
        Log.i(TAG, "showFAQs");
    }
}
