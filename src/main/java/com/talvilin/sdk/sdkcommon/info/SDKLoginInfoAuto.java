/*
 * Auto-login request data; each field name is its key in reflection-built output.
 */
package com.talvilin.sdk.sdkcommon.info;

public class SDKLoginInfoAuto extends SDKBaseInfo{
    public String app_id;
    public String token;
    public String ip;
    public String ext;
}
