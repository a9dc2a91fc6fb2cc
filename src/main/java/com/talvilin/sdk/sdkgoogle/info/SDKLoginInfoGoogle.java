/*
 * Plain data holder for Google login fields with public mutable fields, extending SDKBaseInfo
 * without adding logic.
 */
package com.talvilin.sdk.sdkgoogle.info;

import com.talvilin.sdk.sdkcommon.info.SDKBaseInfo;

public class SDKLoginInfoGoogle extends SDKBaseInfo {
    public String app_id;
    public String id_token;
    public String ip;

    public String user_id;

    public String ext;
}
