/*
 * Holds the v1 SDK configuration as mutable static fields shared across the SDK. Some fields are
 * filled from the manifest, and some are learned while the app runs. The rest are copied from the
 * v2 config classes when this class initialises. Those copies are separate String and int values,
 * so assigning them here does not reach the v2 modules, and later changes there do not show here.
 */
package com.talvilin.sdk.sdkcommon.util;

import com.talvilin.commonpay.config.PayUrl;
import com.talvilin.commonsdk.config.ParameterConfig;
import com.talvilin.commonsdk.config.URLConfig;
import com.talvilin.loginlibrary.config.LoginUrl;
import com.talvilin.sdk.sdkcommon.info.SDKInitInfo;

/**
 * v1 SDK configuration: keys and base URLs from the manifest (SDKApplication), values learned at
 * run time, and the server paths, which are the ones the v2 modules use.
 */
public class CommonStaticValue {
    //manifest meta-data (SDKApplication)
    public static String isUseObb = "";
    /**
     * Starts as an empty string, like the other manifest keys, so a read before it is filled gives
     * "" and not null.
     */
    public static String AF_DEV_KEY = "";
    public static String aihelp_appkey = "";
    public static String aihelp_domian = "";
    public static String aihelp_appid = "";
    public static String secret = "";
    public static String pay_secret = "";
    public static String checkUrl = "";
    public static String getIpUrl = "";
    public static String checkPayUrl = "";
    public static String traceurl = "";
    /**
     * null until SDKApplication creates it.
     */
    public static SDKInitInfo initInfo;

    //运行时得到的值
    public static String ip = "";
    /**
     * Empty until the running app sets them.
     */
    public static String country = "";
    public static String sdkUdid = "";
    public static String appsFlyerId = "";

    /**
     * Copied once from ParameterConfig when this class loads.
     */
    public static String Sdkext = ParameterConfig.g_Sdkext;
    public static String reportKey = ParameterConfig.g_reportKey;
    /**
     * The payment type string used for Google.
     */
    public static String pay_type_gg = "google";
    //心跳间隔(毫秒)
    public static int Trace_Heart_Time = URLConfig.Trace_Heart_Time;

    //后台路径
    public static String checkUrlGuestLogin = LoginUrl.g_checkUrlGuestLogin;
    /**
     * Login paths from LoginUrl, copied at class load like the others.
     */
    public static String checkUrlGGLogin = LoginUrl.g_checkUrlGGLogin;
    public static String checkUrlFbLogin = LoginUrl.g_checkUrlFbLogin;
    public static String checkUrlBind = LoginUrl.g_checkUrlBind;
    public static String checkUrlUnBind = LoginUrl.g_checkUrlUnBind;
    /**
     * Payment paths from PayUrl.
     */
    public static String checkUrlRecharge = PayUrl.g_checkUrlRecharge;
    public static String checkUrlRechargeSub = PayUrl.g_checkUrlRechargeSub;
    public static String checkUrlGetProduct = PayUrl.g_checkUrlGetProduct;
    public static String checkUrlGGnotify = PayUrl.g_checkUrlGGnotify;
    /**
     * Report and heartbeat paths from URLConfig.
     */
    public static String activateReportUrl = URLConfig.g_activateReportUrl;
    public static String stepReportUrl = URLConfig.g_stepReportUrl;
    public static String sdkStepRepostUrl = URLConfig.g_sdkStepRepostUrl;
    public static String traceHeartUrl = URLConfig.g_traceHeartUrl;
}
