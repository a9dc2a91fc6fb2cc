/*
 * Static bridge between Unity and UmpSdk. Each call goes through getUmpSdk, and any Throwable,
 * including a missing instance or a call before init or initUmp, is logged and swallowed.
 * onUmpComplete sends results back to Unity as a message.
 */
package com.vellevan.ump;

import com.talvilin.commonsdk.unity.BaseUnityMsgManager;
import com.solvevex.baseLibrary.log.AppLog;

public class UmpUnityManager extends BaseUnityMsgManager {

    private static final String TAG = "UmpUnityManager";

    public static void ump_init() {
        try {
            AppLog.e(TAG, "---ump_init------>");
            UmpSdk.getUmpSdk().initUmp();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            AppLog.e(TAG, "throwable.getMessage(): " + throwable.getMessage());
        }
    }

    /**
     * Returns false on any failure, such as calling before initUmp, so an error looks the same as
     * not required.
     */
    public static boolean ump_isPrivacy() {
        try {
            boolean isRequired = UmpSdk.getUmpSdk().isPrivacyOptionsRequired();
            AppLog.e(TAG, "---ump_isPrivacy------>", "UmpSdk.getUmpSdk().isPrivacyOptionsRequired(): " + isRequired);
            return isRequired;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            AppLog.e(TAG, "throwable.getMessage(): " + throwable.getMessage());
            return false;
        }
    }

    public static void ump_show() {
        try {
            AppLog.e(TAG, "---ump_show------>");
            UmpSdk.getUmpSdk().showPrivacyOptionsForm();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            AppLog.e(TAG, "throwable.getMessage(): " + throwable.getMessage());
        }
    }

    public static void onUmpComplete() {
        // Sends an empty payload, so the message name alone signals that consent gathering
        // finished.
        sendMessage2Unity("onUmpComplete", "");
    }
}
