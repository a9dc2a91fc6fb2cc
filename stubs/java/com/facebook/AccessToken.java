// Stand-in for com.facebook.AccessToken: the token of a queued stand-in login. Changing the
// current token notifies the live AccessTokenTrackers on the main looper.
package com.facebook;

import android.os.Handler;
import android.os.Looper;

import java.util.Date;

public class AccessToken {
    private static AccessToken current;

    private final String token;
    private final String userId;
    private final Date expires;

    /**
     * Here expiry is always sixty days from construction and applicationId is ignored; the SDK's
     * AccessToken takes both from the login.
     */
    public AccessToken(String token, String applicationId, String userId) {
        this.token = token;
        this.userId = userId;
        this.expires = new Date(System.currentTimeMillis() + 60L * 24 * 3600 * 1000);
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken token) {
        AccessToken old = current;
        current = token;
        if (old != token) {
            new Handler(Looper.getMainLooper()).post(() -> AccessTokenTracker.notifyChanged(old, token));
        }
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isExpired() {
        return new Date().after(expires);
    }

    @Override
    public String toString() {
        return "AccessToken{userId=" + userId + "}";
    }
}
