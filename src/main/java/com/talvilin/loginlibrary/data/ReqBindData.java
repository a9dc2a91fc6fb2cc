/*
 * Bind request that adds account_token straight to ServiceRequestBase rather than to
 * LoginServiceRequestBaseData, so it carries no ext field.
 */
package com.talvilin.loginlibrary.data;

import com.talvilin.commonsdk.data.ServiceRequestBase;

public class ReqBindData extends ServiceRequestBase {
    public String account_token;

    @Override
    public String toString() {
        // Prints account_token, then every inherited request field, token included.
        return "ReqBindData{" +
                "account_token='" + account_token + '\'' +
                ", app_id='" + app_id + '\'' +
                ", ip='" + ip + '\'' +
                ", token='" + token + '\'' +
                ", sdkext='" + sdkext + '\'' +
                ", timestamp=" + timestamp +
                ", msgId=" + msgId +
                ", chanle=" + chanle +
                '}';
    }
}
