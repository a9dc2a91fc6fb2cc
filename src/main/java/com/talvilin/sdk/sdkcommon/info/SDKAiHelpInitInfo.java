/*
 * AiHelp setup values, filled from JSON keys of the same field names.
 */
package com.talvilin.sdk.sdkcommon.info;

public class SDKAiHelpInitInfo extends SDKBaseInfo{
    public String domian;
    public String appkey;
    public String appid;
}
