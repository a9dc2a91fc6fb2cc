/*
 * Holds one ad-monetization report. SDKReportManager.adCashReport fills it from a caller's JSON
 * string with Gson, overwrites a few fields from the device and config, and posts it to the trace
 * server through TalvilinHttp. Fields not declared here, such as game_id, udid and op_time, come
 * from BaseReportData.
 */
package com.talvilin.commonsdk.data;

// 广告变现数据上报
public class AdCashReportData extends BaseReportData
{
    public String uid;                // string，用户帐号
    public String cid;                // string ，通道id
    public String nation;             //浏览国家
    public String platform_id;        //平台id

    public String area_id;            // 游戏大区id
    public String server_id;          // 服务器id
    public String event_id;           // string，事件id
    public String level;              // 玩家等级
    public String vip_level;          // VIP等级

    // ------------------------- Cash提现额外的参数 ----------------------------------

    public String source;
    public String ad_type;              // 广告类型
    /**
     * adCashReport replaces any value the JSON gave here with AppInformationUitls.getSystem(), so
     * the caller's adfrom never reaches the server.
     */
    public String adfrom;               // string
    /**
     * adCashReport also overwrites this, with AppInformationUitls.getPackage for the context it is
     * passed.
     */
    public String adfrom2;              // string，包名
    /**
     * This is the only int field. When the caller's JSON leaves out role_ct it stays 0, while
     * absent String fields stay null.
     */
    public int role_ct;                 // 显示次数

    public String ar_version;           // 广告的版本
    public String ar_adfrom2;           // 广告软件的包名
    public String ar_nation;            // 浏览国家

    @Override
    public String toString()
    {
        // Builds the string by concatenation, so unset String fields print as null rather than
        // being left out. The inherited BaseReportData fields come before this class's own, so the
        // output shows the whole posted payload.
        return "AdCashReportData{" +
                "uid='" + uid + '\'' +
                ", cid='" + cid + '\'' +
                ", nation='" + nation + '\'' +
                ", platform_id='" + platform_id + '\'' +
                ", login_tag='" + login_tag + '\'' +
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
                ", timestamp=" + timestamp + '\'' +
                ", msgId=" + msgId + '\'' +
                ", chanle=" + chanle + '\'' +
                ", report_ip=" + report_ip + '\'' +
                ", area_id=" + area_id + '\'' +
                ", server_id=" + server_id + '\'' +
                ", event_id=" + event_id + '\'' +
                ", login_tag=" + login_tag + '\'' +
                ", level=" + level + '\'' +
                ", vip_level=" + vip_level + '\'' +

                ", source=" + source + '\'' +
                ", ad_type=" + ad_type + '\'' +
                ", adfrom=" + adfrom + '\'' +
                ", adfrom2=" + adfrom2 + '\'' +
                ", role_ct=" + role_ct + '\'' +
                ", ar_version=" + ar_version + '\'' +
                ", ar_adfrom2=" + ar_adfrom2 + '\'' +
                ", ar_nation=" + ar_nation + '\'' +
                '}';
    }
}
