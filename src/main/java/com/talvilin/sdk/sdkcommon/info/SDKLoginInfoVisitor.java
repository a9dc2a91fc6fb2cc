/*
 * Visitor-login request data, converted field by field through the inherited reflection helpers.
 */
package com.talvilin.sdk.sdkcommon.info;

public class SDKLoginInfoVisitor extends SDKBaseInfo{
    public String app_id;
    public String token;
    public String imei;
    public String ip;
    public String ext;
}
