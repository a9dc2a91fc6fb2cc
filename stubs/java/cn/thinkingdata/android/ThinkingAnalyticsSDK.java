// Stand-in for the ThinkingData analytics SDK (cn.thinkingdata.android.ThinkingAnalyticsSDK):
// nothing is sent; identities and events are written to the log.
package cn.thinkingdata.android;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class ThinkingAnalyticsSDK {
    private static final String TAG = "ThinkingAnalyticsSDK";
    private static ThinkingAnalyticsSDK instance;

    private String distinctId;
    private String accountId;

    /**
     * Same instance for any appId, unlike the SDK's per-appId instances.
     */
    public static synchronized ThinkingAnalyticsSDK sharedInstance(Context context, String appId, String serverUrl) {
        if (instance == null) {
            instance = new ThinkingAnalyticsSDK();
            Log.i(TAG, "sharedInstance appId=" + appId + " serverUrl=" + serverUrl);
        }
        return instance;
    }

    public void identify(String identity) {
        distinctId = identity;
        Log.i(TAG, "identify " + identity);
    }

    /**
     * Null before identify; the SDK generates a random one.
     */
    public String getDistinctId() {
        return distinctId;
    }

    public void login(String loginId) {
        accountId = loginId;
        Log.i(TAG, "login " + loginId);
    }

    public void track(String eventName, JSONObject properties) {
        Log.i(TAG, "track " + eventName + " account=" + accountId + " " + properties);
    }
}
