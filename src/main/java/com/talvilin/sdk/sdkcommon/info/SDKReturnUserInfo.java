/*
 * bind is typed Object, so JsonString2Object can store a nested JSON object or array there.
 */
package com.talvilin.sdk.sdkcommon.info;

public class SDKReturnUserInfo extends SDKBaseInfo{
    public String user;
    public String token;
    public Integer token_expiry;
    public String user_id;
    public Object bind;
}
