/*
 * Activation report payload that adds account, channel and device hardware fields to
 * BaseReportData. Through BaseReportData, ServiceRequestBase and SDKBaseData one instance carries
 * its ten own fields plus eighteen inherited ones, all public and set directly by callers. Every
 * own field is a string left null until filled.
 */
package com.talvilin.commonsdk.data;

public class ActivateReportData extends BaseReportData {

    /**
     * 帐号id
     */
    public String uid;

    /**
     * 客户用户唯一标识
     */
    public String cid;

    /**
     * 渠道号
     */
    public String nation;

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

    @Override
    public String toString() {
        // Concatenates every own and inherited field itself instead of calling super.toString(),
        // so a field added to a parent shows up only if listed here too. String values are wrapped
        // in single quotes, while timestamp, msgId, chanle and report_ip are not, and any unset
        // field prints as null.
        return "ActivateReportData{" +
                "uid='" + uid + '\'' +
                ", cid='" + cid + '\'' +
                ", nation='" + nation + '\'' +
                ", platform_id='" + platform_id + '\'' +
                ", login_tag='" + login_tag + '\'' +
                ", devres='" + devres + '\'' +
                ", cpunum='" + cpunum + '\'' +
                ", cpumaxf='" + cpumaxf + '\'' +
                ", cpuminf='" + cpuminf + '\'' +
                ", sdkId='" + sdkId + '\'' +
                ", runm='" + runm + '\'' +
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
