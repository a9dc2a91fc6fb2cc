// Stand-in for com.vk.api.sdk.VKApiManager: no VK API can be reached; users.get answers the
// profile of the signed-in stand-in account, any other method fails with VKApiException.
package com.vk.api.sdk;

import android.util.Log;

import com.vk.api.sdk.exceptions.VKApiException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VKApiManager {
    private final VKApiConfig config = new VKApiConfig();

    public VKApiConfig getConfig() {
        return config;
    }

    public <T> T execute(VKMethodCall call, VKApiResponseParser<T> parser) throws VKApiException {
        Log.i("VKApiManager", call.getMethod() + " " + call.getArgs() + " v" + call.getVersion());
        if (!"users.get".equals(call.getMethod()) || VK.token == null) {
            throw new VKApiException("stand-in: " + call.getMethod() + " unavailable");
        }
        String name = VK.userName;
        try {
            JSONObject user = new JSONObject()
                    .put("id", VK.token.getUserId())
                    .put("first_name", name)
                    .put("last_name", "Tester")
                    .put("photo_200", "http://127.0.0.1:18080/standin/avatar/" + name);
            return parser.parse(new JSONObject().put("response", new JSONArray().put(user)).toString());
        } catch (JSONException e) {
            throw new VKApiException(e.toString());
        }
    }
}
