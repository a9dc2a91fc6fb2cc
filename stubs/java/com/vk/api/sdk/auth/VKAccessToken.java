// Stand-in for com.vk.api.sdk.auth.VKAccessToken: the token of a queued stand-in VK login.
package com.vk.api.sdk.auth;

public class VKAccessToken {
    private final int userId;
    private final String accessToken;
    private final String secret;

    public VKAccessToken(int userId, String accessToken, String secret) {
        this.userId = userId;
        this.accessToken = accessToken;
        this.secret = secret;
    }

    public int getUserId() {
        return userId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getSecret() {
        return secret;
    }
}
