/*
 * Base for login requests: adds one string, ext, to ServiceRequestBase; ReqPhoneMsgData and
 * ReqLoginTalvilinData extend it.
 */
package com.talvilin.loginlibrary.data;

import com.talvilin.commonsdk.data.ServiceRequestBase;

public class LoginServiceRequestBaseData extends ServiceRequestBase {
    public String ext;
    @Override
    public String toString() {
        // Lists ext first, then the fields inherited from ServiceRequestBase, token included as
        // is.
        return "LoginServiceRequestBaseData{" +
                "ext='" + ext + '\'' +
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
