// Stand-in for the VK SDK entry point (com.vk.api.sdk.VK): login opens the stand-in sign-in
// screen (standin.signin.SignInActivity) for a result, answered with the queued account (a numeric
// VK user id is used as is, any other text is turned into a number) or cancelled.
package com.vk.api.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.vk.api.sdk.auth.VKAccessToken;
import com.vk.api.sdk.auth.VKAuthCallback;
import com.vk.api.sdk.auth.VKScope;
import com.vk.api.sdk.internal.ApiCommand;

import java.util.Collection;

import standin.signin.SignInActivity;
import standin.signin.SignInQueue;

public class VK {
    private static final String TAG = "VK";
    /** Request code of the login screen. */
    public static final int REQUEST_CODE = 282;

    static VKAccessToken token;
    static String userName;
    private static final VKApiManager apiManager = new VKApiManager();

    public static void initialize(Context context) {
        Log.i(TAG, "initialize");
    }

    public static void login(Activity activity, Collection<VKScope> scopes) {
        Log.i(TAG, "login " + scopes);
        activity.startActivityForResult(SignInActivity.intent(activity, SignInQueue.VK), REQUEST_CODE);
    }

    public static void logout() {
        Log.i(TAG, "logout");
        token = null;
        userName = null;
    }

    public static boolean onActivityResult(int requestCode, int resultCode, Intent data, VKAuthCallback callback) {
        if (requestCode != REQUEST_CODE) {
            return false;
        }
        String userId = SignInActivity.userId(data);
        if (userId == null) {
            callback.onLoginFailed(VKAuthCallback.AUTH_CANCELED);
            return true;
        }
        int id;
        try {
            id = Integer.parseInt(userId);
        } catch (NumberFormatException e) {
            // A non-numeric queued id becomes its hash with the sign bit cleared, so the user id
            // here is never negative.
            id = userId.hashCode() & 0x7fffffff;
        }
        userName = userId;
        token = new VKAccessToken(id, SignInQueue.token(SignInQueue.VK, userId), null);
        callback.onLogin(token);
        return true;
    }

    /** Runs the command off the main thread and answers the callback on the main looper. */
    public static <T> void execute(ApiCommand<T> command, VKApiCallback<T> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                T result = command.execute(apiManager);
                main.post(() -> callback.success(result));
            } catch (Exception e) {
                main.post(() -> callback.fail(e));
            }
        }, "VK-execute").start();
    }
}
