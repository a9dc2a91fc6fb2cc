// Stand-in for com.vk.api.sdk.VKApiCredentials (access token and secret), which the VK SDK file
// com/vk/api/sdk/TokenCredentialsProvider.kt of the first commit builds.
package com.vk.api.sdk;

public class VKApiCredentials {
    private final String accessToken;
    private final String secret;

    public VKApiCredentials(String accessToken, String secret) {
        this.accessToken = accessToken;
        this.secret = secret;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getSecret() {
        return secret;
    }
}
