/*
 * Shared constants: two int request codes and the string names used as EventName keys in
 * SDKEventManager to register and fire callbacks. Every name constant has a different value, and
 * most come in Succ and Fail pairs.
 */
package com.talvilin.sdk.sdkcommon.event;

public class CommonEventKey {

    /**
     * These are ints, not event names; their two values differ, so they can be compared to tell
     * the two cases apart.
     */
    public static final int RC_SIGN_IN = 1000;
    public static final int RC_Permission = 300;

    /**
     * Event lookup uses these strings as HashMap keys, so a listener and a caller must use the
     * exact same value.
     */
    public static final String InitSDKFail = "InitSDKFail";
    public static final String InitSDKSucc = "InitSDKSucc";
    //初始化
    public static final String InitSucc = "InitSucc";
    public static final String InitFail = "InitFail";
    //登录
    public static final String LoginThirdSucc = "LoginThirdSucc";
    public static final String LoginThirdFail = "LoginThirdFail";
    //登出
    public static final String LogoutThirdSucc = "LogoutThirdSucc";
    public static final String LogoutThirdFail = "LogoutThirdFail";

    public static final String BindSucc = "BindSucc";
    public static final String BindFail = "BindFail";

    public static final String UnBindSucc = "UnBindSucc";
    public static final String UnBindFail = "UnBindFail";

    public static final String LoginTalvilinSucc = "LoginTalvilinSucc";
    public static final String LoginTalvilinFail = "LoginTalvilinFail";

    public static final String GetProductSucc = "GetProductSucc";
    public static final String GetProductFail = "GetProductFail";
    //支付
    public static final String PaySucc = "PaySucc";
    public static final String PayFail = "PayFail";
    //日志
    public static final String DebugLog = "DebugLog";
    //推送消息
    public static final String GetFCMMsg = "GetFCMMsg";
    //安卓权限
    public static final String RequestPermissions = "requestPermissions";
    //AiHelp
    public static final String AIHelpInit = "AIHelpInit";

    //手机储存SaveData
    public static final String SaveData = "SaveData";
    public static final String GetSaveData = "GetSaveData";
    //Asset文件下载
    public static final String DownloadStateChanged = "DownloadStateChanged";
    public static final String DownloadProgress = "DownloadProgress";
    //分享
    public static final String ShareSucc = "ShareSucc";
    public static final String ShareFail = "ShareFail";

}
