/*
 * Plain data holder for a successful Google payment notification: amount, raw JSON, signature,
 * token and payment code.
 */
package com.talvilin.sdk.sdkgoogle.info;

import com.talvilin.sdk.sdkcommon.info.SDKBaseInfo;

public class SDKPaySuccNotifyInfoGoogle extends SDKBaseInfo {
    public float payment;
    public String json_data;
    public String signature;
    public String token;
    public String app_id;
    public String payment_code;
}
