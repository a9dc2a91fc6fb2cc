/*
 * Holds server addresses as public static, non-final fields: one absolute trace host, several
 * relative /api paths and a heartbeat interval value. Any code can reassign them at runtime.
 */
package com.talvilin.commonsdk.config;

/**
 * URL配置
 */
public class URLConfig {
    public static String g_traceurl="http://trace.example";
    public static String g_checkUrl="";
    public static String g_checkPayUrl="";

    public static String g_checkUrlHeart="/api/common/heartbeat";
    public static String g_activateReportUrl="/api/game_trace/activate_report";
    public static String g_traceHeartUrl="/api/game_trace/heartbeat";
    public static String g_stepReportUrl="/api/game_trace/step_report";
    public static String g_sdkStepRepostUrl="/api/game_trace/sdk_step_report";
    public static String g_getIpUrl="/api/ip";
    public static String g_adCashRepostUrl="/api/game_trace/ad_cash";
    public static String g_sdkUdid="";

    /**
     * Holds text rather than a boolean, so a check must compare or parse the string.
     */
    public static String g_bIsUseObb="false";

    //心跳包的检测
    public static int Trace_Heart_Time=10000;
}
