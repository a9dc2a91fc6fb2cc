/*
 * Static entry points for the Unity side: JSON strings become report objects through Gson and go
 * to the EventSdk singleton, and the AppsFlyer id is read from ParameterConfig. Errors inside the
 * try blocks are caught and logged rather than thrown to the caller.
 */
package com.talvilin.eventcomon.unity;

import com.google.gson.Gson;
import com.talvilin.commonsdk.config.ParameterConfig;
import com.talvilin.commonsdk.report.SDKReportCode;
import com.talvilin.commonsdk.report.SDKReportManager;
import com.talvilin.commonsdk.unity.BaseUnityMsgManager;
import com.talvilin.eventcomon.EventSdk;
import com.talvilin.eventcomon.data.EventReportInfo;
import com.talvilin.eventcomon.data.EventReportPurchaseInfo;
import com.solvevex.baseLibrary.log.AppLog;

public class EventUnityMsgManager extends BaseUnityMsgManager {
    private static final String TAG = "EventUnityMsgManager";

    public static String GetAppsFlyerId() {
        try {
            return ParameterConfig.g_appsFlyerId;
        } catch (Exception e) {
            e.printStackTrace();
            SDKReportManager.StartSDKStepReport(EventSdk.getEventSdk().getActivity(), SDKReportCode.g_sSDKCatchError,
                    "GetAppsFlyerId:" + e.getMessage());
            AppLog.e("MainActivity:" + "GetAppsFlyerId " + e.toString());
        }
        return "";
    }

    public static void onEventReport(String info) {
        try {
            AppLog.e(TAG, "onEventReport:", info);
            // Gson maps JSON fields by name, so {"key":"level_up","value":"{}"} fills key and
            // value. Malformed JSON throws and lands in the catch below, which only prints the
            // trace.
            EventReportInfo eventReportInfo = new Gson().fromJson(info,
                    EventReportInfo.class);
            EventSdk.getEventSdk().eventReport(eventReportInfo);
        } catch (Throwable error) {
            error.printStackTrace();
        }
    }

    public static void onEventReportPurchase(String info) {
        try {
            AppLog.e(TAG, "onEventReportPurchase:", info);
            EventReportPurchaseInfo eventReportInfo = new Gson().fromJson(info,
                    EventReportPurchaseInfo.class);
            EventSdk.getEventSdk().eventReportPurchase(eventReportInfo);
        } catch (Throwable error) {
            error.printStackTrace();
        }
    }
}
