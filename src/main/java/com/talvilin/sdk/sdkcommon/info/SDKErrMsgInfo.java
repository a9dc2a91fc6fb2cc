/*
 * Error result whose toJsonString writes err, msg, code, sdkext and msgId, so the inherited
 * timestamp is left out of the JSON.
 */
package com.talvilin.sdk.sdkcommon.info;

import com.talvilin.sdk.sdkcommon.util.SDKUtil;

import org.json.JSONObject;

public class SDKErrMsgInfo extends SDKBaseInfo {
    public int err;
    public String msg;
    public int code;

    public String toJsonString() {

        JSONObject j = new JSONObject();

        j = SDKUtil.KeyValueToJson(j, "err", this.err, "msg",this.msg, "code", this.code, "sdkext", this.sdkext, "msgId", this.msgId);
        return j.toString();
    }
}
