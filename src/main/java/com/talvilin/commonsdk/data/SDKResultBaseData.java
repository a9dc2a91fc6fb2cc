/*
 * Result message that Gson serializes by reflection, inherited SDKBaseData fields included.
 * Default Gson leaves null fields out.
 */
package com.talvilin.commonsdk.data;

import com.google.gson.Gson;

public class SDKResultBaseData extends SDKBaseData {
    public int code;
    public int err;
    public String msg;

    public String toJsonString() {
        Gson gson = new Gson();
        String str = gson.toJson(this);
        return str;
    }
}
