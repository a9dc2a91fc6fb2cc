// Stand-in for com.vk.api.sdk.VKApiConfig (the API version a call names).
package com.vk.api.sdk;

public class VKApiConfig {
    public String getVersion() {
        return "5.131";
    }
}
