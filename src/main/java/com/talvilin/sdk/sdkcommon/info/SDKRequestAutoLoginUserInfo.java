/*
 * Auto-login user request; unset fields show as the text "null" in GetHttpPrams output.
 */
package com.talvilin.sdk.sdkcommon.info;

public class SDKRequestAutoLoginUserInfo extends SDKBaseInfo{
    public String app_id;
    public String token;
    public String account_token;
    public String ip;
    public String ext;
}
