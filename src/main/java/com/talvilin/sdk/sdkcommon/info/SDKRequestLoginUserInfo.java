package com.talvilin.sdk.sdkcommon.info;

/**
 * Login user request; its public fields, including afid and adid, each become one entry named
 * after the field in GetHttpPrams output and in the signing lists.
 */
public class SDKRequestLoginUserInfo extends SDKBaseInfo{

    public String app_id;
    public String token;
    public String account_token;
    public String afid;
    public String ip;
    public String ext;
    public String adfrom;
    public String adfrom2;
    public String nation;
    public String login_params;
    public String version;
    public String adid;
}
