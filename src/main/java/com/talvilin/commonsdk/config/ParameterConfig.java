/*
 * Process-wide settings kept as public static fields that any code can read or overwrite with no
 * locking, so the last write wins for every caller. Most start as empty strings, while g_traceurl
 * has no initializer and stays null until assigned.
 */
package com.talvilin.commonsdk.config;

public class ParameterConfig {
    public static String g_region = "";
    public static String g_country = "";
    public static String g_ipSecret = "";
    public static String g_secret = "";
    public static String g_loginKey = "MJ";
    public static String g_reportKey = "key";
    public static String g_app_ip_id = "";
    public static String g_Sdkext = "sdkext";
    public static String g_sBigVersion = "0";
    public static String g_sCodeVersion = "1";
    public static String g_sTimeVersion = "20210425";
    public static String g_sCountVersion = "";
    public static String g_appsFlyerId = "";
    public static String g_ip = "";
    public static String g_sdkUdid = "";
    public static String g_getIpUrl = "";
    public static String g_traceurl;

    /**
     * Created when the class loads, so it is non-null unless reassigned, but its three fields
     * start as null.
     */
    public static SDKInitInfo g_initInfo = new SDKInitInfo();

}
