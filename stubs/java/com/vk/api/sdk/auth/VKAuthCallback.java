// Stand-in for com.vk.api.sdk.auth.VKAuthCallback (the 2.x form with an int failure code).
package com.vk.api.sdk.auth;

public interface VKAuthCallback {
    int UNKNOWN_ERROR = 0;
    int AUTH_CANCELED = 1;

    void onLogin(VKAccessToken token);

    void onLoginFailed(int errorCode);
}
