/*
 * Bind request data; each public field name doubles as its JSON key.
 */
package com.talvilin.sdk.sdkcommon.info;

public class SDKBindInfo extends SDKBaseInfo{
    public String app_id;
    public String token;
    public String account_token;
    public String ip;
    public String ext;
}
