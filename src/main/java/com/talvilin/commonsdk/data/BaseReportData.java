/*
 * Fields common to the report payloads that extend it, layered on the request fields of
 * ServiceRequestBase. Each is a public string that starts as null.
 */
package com.talvilin.commonsdk.data;

public class BaseReportData extends ServiceRequestBase {
    /**
     * 设备唯一识别标识
     */
    public String udid;

    /**
     * 游戏id
     */
    public String game_id;

    /**
     * 登录标识
     */
    public String login_tag;

    /**
     * 上报时间戳
     */
    public String op_time;

    /**
     * MAC地址
     */
    public String mac;

    /**
     * 系统版本
     */
    public String system;

    /**
     * Android ios windous
     */
    public String os;

    /**
     * 设备型号
     */
    public String device;

    /**
     * 当前使用语言
     */
    public String language;

    public String extend;

    /**
     * Printed without quotes by the subclass toString methods, unlike the other string fields.
     */
    public String report_ip;

}
