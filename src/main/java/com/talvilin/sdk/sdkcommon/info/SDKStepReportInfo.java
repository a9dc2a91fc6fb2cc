/*
 * Step report data. cpunum and support_gpu_instancing default to "1" and "0". Its String timestamp
 * sits beside the inherited int timestamp, so getFields returns two fields with that name.
 */
package com.talvilin.sdk.sdkcommon.info;

public class SDKStepReportInfo extends SDKBaseInfo{
    public String udid;
    public String mac;
    public String platform_id;
    public String game_id;
    public String area_id;
    public String server_id;
    public String os;
    public String device;
    public String system;
    public String cpumaxf;
    public String cpuminf;
    public String devres;
    public String runm;
    public String cpunum = "1";
    public String extend;
    public String step_info;
    public String login_tag;
    public String timestamp;
    public String ip;
    public String language;
    public String support_gpu_instancing = "0";
    public String sdkId;
}
