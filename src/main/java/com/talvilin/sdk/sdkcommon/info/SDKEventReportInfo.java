/*
 * Input to addEvent: key names the event, value holds a JSON object string.
 */
package com.talvilin.sdk.sdkcommon.info;

public class SDKEventReportInfo extends SDKBaseInfo{
    public String key;
    public String value;
}
