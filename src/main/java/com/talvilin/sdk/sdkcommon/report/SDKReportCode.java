package com.talvilin.sdk.sdkcommon.report;

/**
 * Step codes for trace reporting. Client codes are six digits: 91 AppsFlyer, 92 Google, 93
 * Facebook, 94 AiHelp, 95 permissions, 99 global error. Server-flow codes are five digits, grouped
 * as 100xx init, 101xx login, 102xx pay. The listing order is not numeric: 10105 follows 10107.
 * Fields are not final, so treat them as constants and keep every value unique.
 */
public class SDKReportCode {
    /***************************************客户端***************************************/
    //AppsFlyer初始化结束
    public static String SDKAFInitEnd = "910001";
    //AppsFlyer获取渠道id失败
    public static String SDKAFConversionDataFail = "910002";
    //Google初始化结束
    public static String SDKGoogleInitEnd = "920001";
    //FaceBook初始化结束
    public static String SDKFacebookInitEnd = "930001";
    //AiHelp初始化结束
    public static String SDKAiHelpInitEnd = "940001";
    //权限请求开始
    public static String SDKRequestPermissionStart = "950001";
    //权限允许
    public static String SDKRequestPermissionSucc = "950002";
    //权限拒绝
    public static String SDKRequestPermissionFail = "950003";

    /***************************************服务器***************************************/
    //初始化开始
    public static String SDKInitStart = "10001";
    //初始化结束
    public static String SDKInitEnd = "10002";
    //初始化 不同渠道开始
    public static String SDKTypeInitStart = "10003";
    //初始化 不同渠道结束
    public static String SDKTypeInitEnd = "10004";
    //登入开始
    public static String ClientLigin = "10101";
    //游戏账号登录开始 - 登录统计
    public static String SDKTypeLoginStart = "10102";
    //游戏账号登录－ 登陆成功 - 登录统计
    public static String SDKTypeLoginEnd = "10103";
    // 服务器登录开始 - 登录统计
    public static String SDKTypeLoginToServer = "10104";
    //SDK登录返回数据到客户端 - 登录统计
    public static String SDKTypeLoginSDKToClient = "10106";
    //SDK登录返回数据到客户端 失败 - 登录统计
    public static String SDKTypeLoginSDKToClientErr = "10107";
    //服务器登录返回数据到SDK - 登录统计
    public static String SDKTypeLoginServerToSDK = "10105";
    //登录到服务器
    public static String SDKLoginTalvilinServer = "10120";
    //服务器登录成功返回数据  登录统计
    public static String SDKLoginTalvilinServerToClient = "10121";
    //服务器登录失败 登录统计
    public static String SDKLoginTalvilinServerToClientErr = "10122";
    //走SDK支付 - 支付统计
    public static String SDKClientPay = "10201";
    //向服务器发起要支付的请求 - 支付统计
    public static String SDKPaySDKToServer = "10202";
    //服务器返回DrderId给到SDK
    public static String SDKPayServerToSDK_DrderId = "10203";
    //SDK向渠道发起支付
    public static String SDKPaySDKToType = "10204";
    //得到渠道支付的结果
    public static String SDKPayTypeToSDK = "10205";
    //渠道支付完成后上报结果
    public static String SDKPayResultSDKToServer = "10206";
    //服务器返回结果
    public static String SDKPayResultServerToSDK = "10207";
    //服务器返回结果给到客户端
    public static String SDKPayResultSDKToClient = "10208";
    // 返回数据 全局捕错
    public static String SDKCatchError = "990001";
}
