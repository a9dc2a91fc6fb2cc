/*
 * Step report data. Its String timestamp sits beside the inherited int timestamp, so reflection
 * sees two timestamp fields.
 */
package com.talvilin.sdk.sdkcommon.info;

public class SDK_SDKStepReportInfo extends SDKBaseInfo{
    public String udid;
    public String os;
    public String device;
    public String language;
    public String system;
    public String mac;
    public String extend;
    public String step;
    public String timestamp;
    public String game_id;
    public String ip;
}
