/*
 * Key and value pair for save requests, filled through JsonString2Object.
 */
package com.talvilin.sdk.sdkcommon.info;

public class SDKRequestSaveInfo extends SDKBaseInfo{
    public String key;
    public String value;
}
