/*
 * Subscription-cancel data holder; field names double as JSON and parameter keys.
 */
package com.talvilin.sdk.sdkcommon.info;

public class SDKGoogleCancelSubscribeInfo extends SDKBaseInfo{
    public String PackageName;
    public String sku_id;
}
