package com.talvilin.reportsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import com.google.gson.Gson;
import com.talvilin.commonsdk.BaseSdk;
import com.talvilin.commonsdk.config.SDKErr;
import com.talvilin.commonsdk.data.ActivateReportData;
import com.talvilin.commonsdk.data.GameReportData;
import com.talvilin.commonsdk.data.SDKReportData;
import com.talvilin.commonsdk.error.CommonSdkError;
import com.talvilin.commonsdk.report.SDKReport;
import com.talvilin.commonsdk.util.SDKDataUtil;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.utils.AppUtils;

import org.json.JSONObject;

/**
 * Sends game and SDK events to ThinkingAnalytics. If initApp returned early, the client stays null
 * and every report is silently dropped.
 */
public class  ReportSDK implements BaseSdk, SDKReport {
    private static final String TAG = "ReportSDK";
    /**
     * Set from meta-data. Anything other than "true" in any case, including a missing value, gives
     * false.
     */
    private boolean isDebug;
    private ThinkingAnalyticsSDK thinkingAnalyticsSDK;
    @Override
    public void initApp(Application application) {

        String shuShuAppId = AppUtils.getMetaDataFromAppication(application, "SHU_SHU_APP_ID");
        String shuShuAppUrl = AppUtils.getMetaDataFromAppication(application, "SHU_SHU_APP_URL");
        String shuShuIsDebug = AppUtils.getMetaDataFromAppication(application, "SHU_SHU_IS_DEBUG");
        isDebug = Boolean.parseBoolean(shuShuIsDebug);
        AppLog.e(TAG, "---------initApp---11----->", shuShuAppId, shuShuAppUrl, shuShuIsDebug);
        // Without both app id and server URL the client is never created. The error is only
        // logged, not thrown.
        if (TextUtils.isEmpty(shuShuAppId) || TextUtils.isEmpty(shuShuAppUrl)) {
            CommonSdkError error = CommonSdkError.getError(SDKErr.SDK_CONFIG_ERR);
            error.setCommonErrorMsg("数数相关参数未配置");
            AppLog.e(TAG, error.toString());
            return;
        }

        AppLog.e(TAG, "---------initApp----22---->", shuShuAppId, shuShuAppUrl);
        thinkingAnalyticsSDK = ThinkingAnalyticsSDK.sharedInstance(application, shuShuAppId, shuShuAppUrl);

        // 匿名登录用户
        String deviceId = SDKDataUtil.GetPhoneDeviceId(application);
        // Events are tied to the device id until sdkLogin sets an account id.
        thinkingAnalyticsSDK.identify(deviceId);

        // 获取匿名用户 ID
        thinkingAnalyticsSDK.getDistinctId();

    }

    // 调试模式下账号加 test_ 前缀
    private void sdkLogin(String cid) {
        // An empty cid keeps the current identity; it does not log out.
        if (TextUtils.isEmpty(cid) || thinkingAnalyticsSDK == null) {
            return;
        }

        // Keeps debug accounts apart, for example "123" becomes "test_123".
        if(isDebug) {
            cid = "test_"+cid;
        }
        AppLog.e(TAG, "--------sdkLogin----->", cid);
        thinkingAnalyticsSDK.login(cid);
    }

    /**
     * Lifecycle callbacks do nothing; all setup happens in initApp.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void init(Activity activity) {
    }


    @Override
    public void stepReport(GameReportData gameReportData) {
        // Called on every step, so the account id follows whatever cid the latest step carries.
        sdkLogin(gameReportData.cid);
        AppLog.e(TAG, "----SDKReportManager---stepReport----666-------", gameReportData);
        // The data is turned into Gson JSON and then into a JSONObject. If that conversion yields
        // null, the event is dropped.
        JSONObject jsonObject = SDKDataUtil.StringToJson(new Gson().toJson(gameReportData));
        if (jsonObject != null && thinkingAnalyticsSDK != null) {
            AppLog.e(TAG, "----SDKReportManager---stepReport----777-------", jsonObject);
            thinkingAnalyticsSDK.track("tb_wguide_log", jsonObject);
        }
    }

    @Override
    public void startSDKStepReport(String key, SDKReportData gameReportData) {
        // The key is used directly as the event name.
        JSONObject jsonObject = SDKDataUtil.StringToJson(new Gson().toJson(gameReportData));
        if (jsonObject != null && thinkingAnalyticsSDK != null) {
            thinkingAnalyticsSDK.track(key, jsonObject);
        }
    }


    @Override
    public void activateReport(ActivateReportData activateReportData) {
        AppLog.e(TAG, "---SDKReportManager----activateReport-----------", activateReportData.toString());
        JSONObject jsonObject = SDKDataUtil.StringToJson(new Gson().toJson(activateReportData));
        if (jsonObject != null && thinkingAnalyticsSDK != null) {
            thinkingAnalyticsSDK.track("activate_log", jsonObject);
        }
    }
}
