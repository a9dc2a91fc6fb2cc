package com.talvilin.loginlibrary.data;

/**
 * Request for logging in to the Talvilin server, carrying ad attribution and device fields next
 * to the base request. Its toString leaves out token, sdkext, msgId and chanle.
 */
public class ReqLoginTalvilinData extends LoginServiceRequestBaseData {
    public String account_token;
    public String version;
    public String adid;
    public String nation;//IP国家
    public String adfrom;//广告源
    public String adfrom2;//广告源2
    public String afid;//af的ID
    public String login_params;

    @Override
    public String toString() {
        return "ReqLoginTalvilinData{" +
                "account_token='" + account_token + '\'' +
                ", version='" + version + '\'' +
                ", adid='" + adid + '\'' +
                ", nation='" + nation + '\'' +
                ", adfrom='" + adfrom + '\'' +
                ", adfrom2='" + adfrom2 + '\'' +
                ", afid='" + afid + '\'' +
                ", login_params='" + login_params + '\'' +
                ", ext='" + ext + '\'' +
                ", timestamp=" + timestamp +
                ", app_id='" + app_id + '\'' +
                ", ip='" + ip + '\'' +
                '}';
    }
}
