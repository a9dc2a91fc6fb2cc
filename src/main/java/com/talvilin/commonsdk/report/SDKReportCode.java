/*
 * Defines the step codes for SDK tracking reports as public static String constants. They are
 * grouped by subject: init, login, pay, store purchase history and consume, attribution and
 * tracking data, push, third-party SDK init, permissions, device id and caught errors.
 */
package com.talvilin.commonsdk.report;

public class SDKReportCode
{
    // SDK进出
    public static String g_sSDKInitStart = "10001";
    /**
     * Start and end codes come in pairs that differ by one, such as 10001 and 10002, and the type
     * init pair follows as 10003 and 10004.
     */
    public static String g_sSDKInitEnd = "10002";
    public static String g_sSDKTypeInitStart = "10003";
    public static String g_sSDKTypeInitEnd = "10004";
    /**
     * Login codes run from 10102 to 10111 in the order of the steps their names describe, from
     * type login start to the phone graph code reply. The client login code 10101 is declared
     * further down.
     */
    public static String g_sSDKTypeLoginStart = "10102";
    public static String g_sSDKTypeLoginEnd = "10103";
    public static String g_sSDKTypeLoginToServer = "10104";
    public static String g_sSDKTypeLoginServerToSDK = "10105";
    public static String g_sSDKTypeLoginSDKToClient = "10106";
    public static String g_sSDKTypeLoginSDKToClientErr = "10107";
    public static String g_sSDKTypeLoginPhoneReqCode = "10108";
    public static String g_sSDKTypeLoginPhoneResCode = "10109";
    public static String g_sSDKTypeLoginPhoneReqGraphCode = "10110";
    public static String g_sSDKTypeLoginPhoneResGraphCode = "10111";

    /**
     * Pay codes 10201 to 10210 follow one order, from client pay through server and type and back
     * to the client, with the two retry codes last.
     */
    public static String g_sSDKClientPay = "10201";
    public static String g_sSDKPaySDKToServer = "10202";
    public static String g_sSDKPayServerToSDK_DrderId = "10203";
    public static String g_sSDKPaySDKToType = "10204";
    public static String g_sSDKPayTypeToSDK = "10205";
    public static String g_sSDKPayResultSDKToServer = "10206";
    public static String g_sSDKPayResultServerToSDK = "10207";
    public static String g_sSDKPayResultSDKToClient = "10208";
    public static String g_sSDKPayResultSDKToServerRetry = "10209";
    public static String g_sSDKPayResultSDKToServerRetryMax = "10210";

    /**
     * The Talvilin server login codes 10120 to 10122 stand apart from the 10102 to 10111 range.
     */
    public static String g_sClientLogin = "10101";
    public static String g_sSDKLoginTalvilinServer = "10120";
    public static String g_sSDKLoginTalvilinServerToClient = "10121";
    public static String g_sSDKLoginTalvilinServerToClientErr = "10122";

    public static String g_sSDKAppsflyerReportData = "10401";
    public static String g_sSDKTrackingReportData = "10501";
    public static String g_sSDKGoogleHistory = "10250";
    public static String g_sSDKGoogleConsumeSuc = "10251";
    public static String g_sSDKGoogleConsumeFail = "10252";
    public static String g_sSDKRustoreHistory = "10300";
    public static String g_sSDKRustoreConsumeSuc = "10301";
    public static String g_sSDKRustoreConsumeFail = "10302";
    public static String g_sSDKRustorePayFail = "10303";


    public static String g_JGPush_OnNotificationClicked = "10601";
    public static String g_JGPush_LocalPushErr = "10602";
    public static String g_Ump_Init_Fail = "10701";

    /**
     * From here on the codes have six digits, with one leading pair per SDK or subject: 91 for AF,
     * 92 Google, 93 Facebook, 94 AiHelp, 95 permissions, 96 UDID and 99 caught errors.
     */
    public static String g_sSDKAFInitEnd = "910001";
    public static String g_sSDKAFConversionDataFail = "910002";

    public static String g_sSDKGoogleInitEnd = "920001";

    public static String g_sSDKFacebookInitEnd = "930001";

    public static String g_sSDKAiHelpInitEnd = "940001";

    public static String g_sSDKRequestPermissionStart = "950001";
    public static String g_sSDKRequestPermissionSucc = "950002";
    public static String g_sSDKRequestPermissionFail = "950003";

    public static String g_sSDK_UDID_INIT_Report = "960001";
    public static String g_sSDK_UDID_change_Report = "960002";

    public static String g_sSDKCatchError = "990001";

}
