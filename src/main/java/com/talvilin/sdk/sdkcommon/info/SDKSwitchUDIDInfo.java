/*
 * Device-ID switch request carrying the new and the discarded values side by side.
 */
package com.talvilin.sdk.sdkcommon.info;

public class SDKSwitchUDIDInfo extends SDKBaseInfo{
    public String app_id;
    public String new_imei;
    public String discard_imei;
    public String ip;
}
