// Stand-in for com.facebook.GraphResponse: the answer of a stand-in Graph request.
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {
    private final JSONObject jsonObject;

    public GraphResponse(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    @Override
    public String toString() {
        return "GraphResponse{" + jsonObject + "}";
    }
}
