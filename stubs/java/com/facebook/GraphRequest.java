// Stand-in for com.facebook.GraphRequest: no Graph API is reachable; a request is logged and
// answered {"success":true} on the main looper.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    private final AccessToken accessToken;
    private final String graphPath;
    private final HttpMethod httpMethod;
    private final Callback callback;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.httpMethod = httpMethod;
        this.callback = callback;
    }

    /**
     * Nothing is sent and nothing is returned here; the SDK sends the request and returns a
     * GraphRequestAsyncTask.
     */
    public void executeAsync() {
        Log.i("GraphRequest", httpMethod + " " + graphPath + " token=" + accessToken);
        JSONObject body = new JSONObject();
        try {
            body.put("success", true);
        } catch (JSONException ignored) {
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(new GraphResponse(body)));
        }
    }
}
