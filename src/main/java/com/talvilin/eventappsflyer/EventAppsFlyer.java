/*
 * Sends app events and purchases to AppsFlyer as one platform of the event SDK, and reports its
 * init outcome through the shared init listener. init configures AppsFlyer and records its user
 * id. Only when the APPS_FLYER_ID_KEY meta-data is present does it initialize and start AppsFlyer
 * and mark the platform supported. eventReport flattens the event's JSON value into a string map
 * and logs it under the event key, while eventReportPurchase adds amount and currency to that JSON
 * and then goes through eventReport. Every path gets its context from
 * EventSdk.getEventSdk().getActivity(), so that activity must be set before any call.
 */
package com.talvilin.eventappsflyer;

import android.app.Application;
import android.text.TextUtils;

import com.appsflyer.AFLogger;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.google.gson.Gson;
import com.talvilin.commonsdk.config.ParameterConfig;
import com.talvilin.commonsdk.config.SDKErr;
import com.talvilin.commonsdk.error.CommonSdkError;
import com.talvilin.commonsdk.report.SDKReportCode;
import com.talvilin.commonsdk.report.SDKReportManager;
import com.talvilin.commonsdk.util.SDKDataUtil;
import com.talvilin.eventcomon.EventBasePlatform;
import com.talvilin.eventcomon.EventSdk;
import com.talvilin.eventcomon.data.EventReportADRevenueInfo;
import com.talvilin.eventcomon.data.EventReportInfo;
import com.talvilin.eventcomon.data.EventReportPurchaseInfo;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.utils.AppUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventAppsFlyer extends EventBasePlatform {

    private static final String TAG = "EventAppsFlyer";
    /**
     * False until init reaches the AppsFlyer start; a missing dev key leaves it false.
     */
    private boolean isSDKSupport;

    @Override
    public boolean IsSDKSupport() {
        return isSDKSupport;
    }

    @Override
    public void eventReport(EventReportInfo eventReportInfo) {
        AppLog.e(TAG,"====eventReport====>",eventReportInfo.toString());
        SDKReportManager.StartSDKStepReport(EventSdk.getEventSdk().getActivity(),
                SDKReportCode.g_sSDKAppsflyerReportData,
                eventReportInfo.toString());

        // The value is turned into text and parsed back into a JSONObject before its keys are
        // read.
        JSONObject jsonObject = SDKDataUtil.StringToJson(eventReportInfo.value.toString());

        Map<String, Object> eventValue = new HashMap<>();
        try {
            // Each value is read with getString, which turns numbers and nested objects into text,
            // so {"level":5} logs level="5"; a JSONException stops the copy and keeps the keys
            // already added.
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()){
                String key = iterator.next();
                eventValue.put(key,jsonObject.getString(key));
            }
        }catch (JSONException e){
            e.printStackTrace();
        }

        AppLog.e(TAG,"-----eventReport----params--",eventValue);
        // The event name is the info's key, and the event is logged against the application
        // context rather than the activity.
        AppsFlyerLib.getInstance().logEvent(EventSdk.getEventSdk().getActivity().getApplicationContext(), eventReportInfo.key, eventValue);
    }

    @Override
    public void eventReportPurchase(EventReportPurchaseInfo eventReportPurchaseInfo) {
        AppLog.e(TAG,"====eventReportPurchase====>",eventReportPurchaseInfo.toString());
        SDKReportManager.StartSDKStepReport(EventSdk.getEventSdk().getActivity(),
                SDKReportCode.g_sSDKAppsflyerReportData,
                eventReportPurchaseInfo.toString());

        JSONObject jsonObject = SDKDataUtil.StringToJson(eventReportPurchaseInfo.value.toString());

        // The two purchase fields overwrite any keys of the same name, so {"item":"gem"} with
        // amount 4.99 and currency USD becomes
        // {"item":"gem","purchaseAmountValue":4.99,"currencyValue":"USD"}.
        try {
            jsonObject.put("purchaseAmountValue",eventReportPurchaseInfo.purchaseAmountValue);
            jsonObject.put("currencyValue",eventReportPurchaseInfo.currencyValue);
        }catch (JSONException e){
            e.printStackTrace();
        }
        // The merged JSON replaces the caller's value field, then eventReport sends a second step
        // report with the same code and logs the flattened map.
        eventReportPurchaseInfo.value = jsonObject.toString();
        eventReport(eventReportPurchaseInfo);
    }

    @Override
    public void eventReportADRevenue(EventReportADRevenueInfo eventReportADRevenueInfo) {

    }

    @Override
    public void initApp(Application application) {

    }

    @Override
    public void init() {

        // Conversion success is serialized with Gson and sent as the init-end step report, and
        // conversion failure gets its own step report; the two attribution callbacks only log.
        AppsFlyerConversionListener conversionDataListener = new AppsFlyerConversionListener() {
                @Override
                public void onConversionDataSuccess(Map<String, Object> conversionData) {
                    String recordJson = new Gson().toJson(conversionData);
                    SDKReportManager.StartSDKStepReport(EventSdk.getEventSdk().getActivity(),
                            SDKReportCode.g_sSDKAFInitEnd,
                            recordJson);
                }

                @Override
                public void onAppOpenAttribution(Map<String, String> conversionData) {
                    for (String attrName : conversionData.keySet()){
                        AppLog.e(TAG,"Appsflyer ： onAppOpenAttribution attribute: " + attrName + " = " + conversionData.get(attrName));
                    }
                }
                @Override
                public void onConversionDataFail(String errorMessage) {
                    AppLog.e(TAG,"Appsflyer ： 转化失败：error getting conversion data: " + errorMessage);
                    SDKReportManager.StartSDKStepReport(EventSdk.getEventSdk().getActivity(),
                            SDKReportCode.g_sSDKAFConversionDataFail,
                            errorMessage);
                }
                @Override
                public void onAttributionFailure(String errorMessage) {
                    AppLog.e(TAG,"Appsflyer ：error onAttributionFailure : " + errorMessage);
                }
            };

        // The DEBUG_OPEN meta-data turns AppsFlyer debug logging on or off, while the log level is
        // set to verbose either way.
        boolean debug = AppUtils.getMetaDataBooleanFromAppication(EventSdk.getEventSdk().getActivity(),"DEBUG_OPEN");
        AppLog.e(TAG,"Appsflyer ：setDebugLog state : "+debug);
        AppsFlyerLib.getInstance().setDebugLog(debug);
        AppsFlyerLib.getInstance().setLogLevel(AFLogger.LogLevel.VERBOSE);

		    // Sets the minimum gap between counted sessions to zero, enables IMEI and OAID
		    // collection and disables Android ID collection, all before init.
		    AppsFlyerLib.getInstance().setMinTimeBetweenSessions(0);
        AppsFlyerLib.getInstance().setCollectIMEI(true);
        AppsFlyerLib.getInstance().setCollectOaid(true);
        AppsFlyerLib.getInstance().setCollectAndroidID(false);
        // The AppsFlyer user id is stored in the shared ParameterConfig before the key check, so
        // it is set even when init stops early.
        ParameterConfig.g_appsFlyerId = AppsFlyerLib.getInstance().getAppsFlyerUID(EventSdk.getEventSdk().getActivity());
        AppLog.e(TAG,"Appsflyer ： CommonStaticValue.appsFlyerId:" + ParameterConfig.g_appsFlyerId);

        String appsFlyerKey = AppUtils.getMetaDataFromAppication(EventSdk.getEventSdk().getActivity(), "APPS_FLYER_ID_KEY");
        AppLog.e(TAG,"Appsflyer ： CommonStaticValue.appsFlyerId:"+appsFlyerKey);
        // Without a dev key, init stops here. The error entry gets a message, goes to the init
        // listener, and AppsFlyer is never started.
        if (TextUtils.isEmpty(appsFlyerKey)){
            isSDKSupport = false;
            CommonSdkError currentError =  CommonSdkError.getError(SDKErr.Appsflyer_ERROR);
            currentError.setCommonErrorMsg("未配置Appsflyer  id");
            initListener.onError(currentError);
            return;
        }
        // Init takes the dev key and the conversion listener on the application context, and the
        // host is set before start. Only after start is the platform marked supported and success
        // reported with the NONE error.
        AppsFlyerLib.getInstance().init(appsFlyerKey, conversionDataListener, EventSdk.getEventSdk().getActivity().getApplicationContext());
        AppsFlyerLib.getInstance().setHost("", "appsflyersdk.com");
        AppsFlyerLib.getInstance().start(EventSdk.getEventSdk().getActivity());
        isSDKSupport = true;
        initListener.onSuccess(CommonSdkError.getError(SDKErr.NONE));
        AppLog.e(TAG,"Appsflyer ： CommonStaticValue.appsFlyerId:2222");
    }
}
