// Stand-in for com.facebook.login.LoginManager: the login opens the stand-in sign-in screen
// (standin.signin.SignInActivity) for a result; CallbackManager hands the answer back here.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.Profile;

import java.util.Collection;

import standin.signin.SignInActivity;
import standin.signin.SignInQueue;

public class LoginManager {
    /** Request code of the login screen. */
    public static final int REQUEST_CODE = 64206;
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManager.Impl) callbackManager).loginCallbacks.add(callback);
    }

    /**
     * Permissions are only logged here; the SDK asks for them in Facebook's login flow.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Log.i("LoginManager", "logInWithReadPermissions " + permissions);
        activity.startActivityForResult(SignInActivity.intent(activity, SignInQueue.FACEBOOK), REQUEST_CODE);
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
    }

    /** Called by CallbackManager with the login screen's answer. */
    public void onLoginResult(CallbackManager.Impl callbackManager, Intent data) {
        String userId = SignInActivity.userId(data);
        // A missing user id counts as a cancel, and this stub never calls onError; the SDK reports
        // login failures through onError.
        if (userId == null) {
            for (FacebookCallback<LoginResult> c : callbackManager.loginCallbacks) {
                c.onCancel();
            }
            return;
        }
        AccessToken token = new AccessToken(SignInQueue.token(SignInQueue.FACEBOOK, userId), null, userId);
        Profile.setCurrentProfile(new Profile(userId));
        AccessToken.setCurrentAccessToken(token);
        for (FacebookCallback<LoginResult> c : callbackManager.loginCallbacks) {
            c.onSuccess(new LoginResult(token));
        }
    }
}
