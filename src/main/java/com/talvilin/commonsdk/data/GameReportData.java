/*
 * Game event report payload that combines server and step fields with the same account, channel
 * and hardware fields that ActivateReportData declares. Those shared fields are declared
 * separately in each class rather than in BaseReportData, so the two payloads have no common type
 * for them. A change to one set must be repeated in the other to keep them alike. Every field is a
 * public string left null until a caller sets it.
 */
package com.talvilin.commonsdk.data;

/**
 * Inherits through BaseReportData, ServiceRequestBase and SDKBaseData, so an instance holds its
 * nineteen own fields plus eighteen inherited ones.
 */
public class GameReportData extends BaseReportData {

    /**
     * 区服id
     */
    public String area_id;

    /**
     * 角色区服id
     */
    public String server_id;

    /**
     * 当前步骤详情
     */
    public String step_info;

    /**
     * 当前步骤详情
     */
    public String mark2;
    /**
     * 当前步骤详情
     */
    public String mark3;

    /**
     * 是否支持gpu
     */
    public String support_gpu_instancing;

    /**
     * 平台id
     */
    public String platform_id;

    /**
     * 设备分辨率
     */
    public String devres;

    /**
     * cpu核数
     */
    public String cpunum;

    /**
     * 最大cpu频率
     */
    public String cpumaxf;

    /**
     * 最小cpu频率
     */
    public String cpuminf;

    /**
     * 设备id
     */
    public String sdkId;

    /**
     * 运行内存
     */
    public String runm;

    /**
     * 帐号id
     */
    public String uid;

    /**
     * 客户用户唯一标识
     */
    public String cid;

    /**
     * 步骤号
     */
    public String step_id;

    /**
     * 移动网络码
     */
    public String netcode;

    /**
     * 移动网络类型
     */
    public String nettype;

    /**
     * 渠道号
     */
    public String nation;

    @Override
    public String toString() {
        // Builds the text by plain concatenation over own and inherited fields, without
        // super.toString(). String values are quoted, while timestamp, msgId, chanle and report_ip
        // are not, and an unset field prints as null. New fields appear only once they are listed
        // here.
        return "GameReportData{" +
                "area_id='" + area_id + '\'' +
                ", server_id='" + server_id + '\'' +
                ", step_info='" + step_info + '\'' +
                ", mark2='" + mark2 + '\'' +
                ", mark3='" + mark3 + '\'' +
                ", support_gpu_instancing='" + support_gpu_instancing + '\'' +
                ", platform_id='" + platform_id + '\'' +
                ", devres='" + devres + '\'' +
                ", login_tag='" + login_tag + '\'' +
                ", cpunum='" + cpunum + '\'' +
                ", cpumaxf='" + cpumaxf + '\'' +
                ", cpuminf='" + cpuminf + '\'' +
                ", sdkId='" + sdkId + '\'' +
                ", runm='" + runm + '\'' +
                ", uid='" + uid + '\'' +
                ", cid='" + cid + '\'' +
                ", step_id='" + step_id + '\'' +
                ", op_time='" + op_time + '\'' +
                ", netcode='" + netcode + '\'' +
                ", nettype='" + nettype + '\'' +
                ", nation='" + nation + '\'' +
                ", game_id='" + game_id + '\'' +
                ", udid='" + udid + '\'' +
                ", op_time='" + op_time + '\'' +
                ", mac='" + mac + '\'' +
                ", system='" + system + '\'' +
                ", os='" + os + '\'' +
                ", device='" + device + '\'' +
                ", language='" + language + '\'' +
                ", extend='" + extend + '\'' +
                ", app_id='" + app_id + '\'' +
                ", ip='" + ip + '\'' +
                ", token='" + token + '\'' +
                ", sdkext='" + sdkext + '\'' +
                ", timestamp=" + timestamp +
                ", msgId=" + msgId +
                ", chanle=" + chanle +
                ", report_ip=" + report_ip +
                '}';
    }
}
