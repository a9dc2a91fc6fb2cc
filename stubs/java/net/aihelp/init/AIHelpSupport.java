// Stand-in for the AIHelp customer-support SDK (net.aihelp.init.AIHelpSupport). No support service
// is reached: calls are written to the log; init succeeds (the callback is told, also when set
// after init). Unread counts and clicks on a specific URL come only from the tester
// (deliverUnreadCount, clickSpecificUrl), on the main looper.
package net.aihelp.init;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import net.aihelp.config.ApiConfig;
import net.aihelp.config.UserConfig;
import net.aihelp.ui.listener.OnAIHelpInitializedCallback;
import net.aihelp.ui.listener.OnMessageCountArrivedCallback;
import net.aihelp.ui.listener.OnSpecificUrlClickedCallback;

public class AIHelpSupport {
    private static final String TAG = "AIHelpSupport";
    private static boolean initialized;
    private static boolean told;
    private static OnAIHelpInitializedCallback initializedCallback;
    private static OnSpecificUrlClickedCallback urlClickedCallback;
    private static OnMessageCountArrivedCallback countCallback;

    public static void init(Context context, String appKey, String domain, String appId, String language) {
        Log.i(TAG, "init appKey=" + appKey + " domain=" + domain + " appId=" + appId + " language=" + language);
        initialized = true;
        told = false;
        notifyInitialized();
    }

    public static void setOnAIHelpInitializedCallback(OnAIHelpInitializedCallback callback) {
        initializedCallback = callback;
        notifyInitialized();
    }

    private static void notifyInitialized() {
        OnAIHelpInitializedCallback c = initializedCallback;
        if (initialized && !told && c != null) {
            told = true;
            // Init always reports success with an empty message, unlike the AIHelp SDK, whose
            // callback reports whether its support service could be reached.
            new Handler(Looper.getMainLooper()).post(() -> c.onAIHelpInitialized(true, ""));
        }
    }

    public static void setOnSpecificUrlClickedCallback(OnSpecificUrlClickedCallback callback) {
        urlClickedCallback = callback;
    }

    public static void startUnreadMessageCountPolling(OnMessageCountArrivedCallback callback) {
        // Only keeps the callback, unlike the SDK, which starts polling its service for the unread
        // count.
        Log.i(TAG, "startUnreadMessageCountPolling");
        countCallback = callback;
    }

    /** Tester's support agent: count unread messages wait for the user (told to the polling callback). */
    public static void deliverUnreadCount(int count) {
        OnMessageCountArrivedCallback c = countCallback;
        if (c != null) {
            new Handler(Looper.getMainLooper()).post(() -> c.onMessageCountArrived(count));
        }
    }

    /** Tester's user: taps a link in the support screen that the app asked to handle. */
    public static void clickSpecificUrl(String url) {
        OnSpecificUrlClickedCallback c = urlClickedCallback;
        if (c != null) {
            new Handler(Looper.getMainLooper()).post(() -> c.onSpecificUrlClicked(url));
        }
    }

    /**
     * Only logs the config, unlike the SDK, which opens its support screen.
     */
    public static void show(ApiConfig config) {
        Log.i(TAG, "show " + config);
    }

    public static void show(String entranceId) {
        Log.i(TAG, "show entranceId=" + entranceId);
    }

    public static void updateUserInfo(UserConfig config) {
        Log.i(TAG, "updateUserInfo " + config);
    }

    public static void updateSDKLanguage(String language) {
        Log.i(TAG, "updateSDKLanguage " + language);
    }
}
