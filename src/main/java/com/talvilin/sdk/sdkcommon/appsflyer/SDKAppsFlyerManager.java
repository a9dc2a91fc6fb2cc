/*
 * Starts AppsFlyer attribution with the application, turns its conversion callbacks into SDK step
 * reports, and sends custom in-app events. getInstance hands out one lazily created manager. Init
 * must run before addEvent, because Init stores the Application that addEvent and the callbacks
 * use as their context; calling addEvent first throws a NullPointerException. Init also leaves the
 * AppsFlyer device ID in CommonStaticValue.appsFlyerId for other code to read.
 */
package com.talvilin.sdk.sdkcommon.appsflyer;

import android.app.Application;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.AppsFlyerTrackingRequestListener;
import com.talvilin.sdk.sdkcommon.info.SDKEventReportInfo;
import com.talvilin.sdk.sdkcommon.report.SDKReportCode;
import com.talvilin.sdk.sdkcommon.report.SDKReportManager;
import com.talvilin.sdk.sdkcommon.util.CommonStaticValue;
import com.talvilin.sdk.sdkcommon.util.SDKLog;
import com.talvilin.sdk.sdkcommon.util.SDKUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKAppsFlyerManager {
    /**
     * Set only by Init; the conversion callbacks and addEvent read it when they run.
     */
    private Application mUnityPlayer;
    private static SDKAppsFlyerManager _Instance = null;

    public static SDKAppsFlyerManager getInstance() {
        if (_Instance == null) {
            _Instance = new SDKAppsFlyerManager();
        }
        return _Instance;
    }

    //app初始化调用一次即可
    public void Init(final Application unityPlayer) {
        mUnityPlayer = unityPlayer;
        // The callbacks read mUnityPlayer when they are called, so it is assigned before this
        // listener is handed to init.
        final AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> conversionData) {
                // Each attribute is logged and merged into one JSON object that becomes the
                // SDKAFInitEnd report payload; an empty map gives "{}".
                JSONObject returnJObj = new JSONObject();
                for (String attrName : conversionData.keySet()) {
                    SDKLog.e("Appsflyer ： onConversionDataSuccess attribute: " + attrName + " = " + conversionData.get(attrName));
                    returnJObj = SDKUtil.KeyValueToJson(returnJObj, attrName,conversionData.get(attrName));
                }
                SDKReportManager.StartSDKStepReport(mUnityPlayer, SDKReportCode.SDKAFInitEnd,returnJObj.toString());
            }

            @Override
            public void onConversionDataFail(String errorMessage) {
                SDKLog.e("Appsflyer ： 转化失败：" + "error getting conversion data: " + errorMessage);
                // The raw error text becomes the report payload.
                SDKReportManager.StartSDKStepReport(mUnityPlayer, SDKReportCode.SDKAFConversionDataFail,errorMessage);
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> attributionData) {
                for (String attrName : attributionData.keySet()) {
                    SDKLog.e("Appsflyer ： onAppOpenAttribution attribute: " + attrName + " = " + attributionData.get(attrName));
                }
            }

            @Override
            public void onAttributionFailure(String errorMessage) {
                SDKLog.e("Appsflyer ：error onAttributionFailure : " + errorMessage);
            }
        };
        AppsFlyerLib.getInstance().setDebugLog(true);//打开调试模式，接入的时候打开，正式发布删除
        // The listener is registered here with the dev key; the device ID is read only after
        // startTracking below.
        AppsFlyerLib.getInstance().init(CommonStaticValue.AF_DEV_KEY, conversionListener, unityPlayer.getApplicationContext());
        AppsFlyerLib.getInstance().setCollectIMEI(false);//是否收集IMEI,应用isCollectIMEI为true ，或者不设置则采集，需要权限。反之，不采集无需权限
        AppsFlyerLib.getInstance().setCollectAndroidID(false);//是否收集AndroidID,应用isCollectAndroidID为true 或者不设置则采集，需要权限。反之，不采集无需权限。
        AppsFlyerLib.getInstance().startTracking(unityPlayer);
        // Overwritten in this shared static field on each Init call.
        CommonStaticValue.appsFlyerId = AppsFlyerLib.getInstance().getAppsFlyerUID(unityPlayer);
        SDKLog.e("Appsflyer ： CommonStaticValue.appsFlyerId:"+CommonStaticValue.appsFlyerId);
    }

    /**
     * Flattens info.value, a JSON object string, into a parameter map of string values: getString
     * turns {"level":5} into level -> "5". A JSONException ends the loop, and the event is still
     * tracked with the keys read before it. info.key is passed as the event name.
     */
    public void addEvent(SDKEventReportInfo info) {
        JSONObject j = SDKUtil.StringToJson(info.value);
        Map<String, Object> eventValue = new HashMap<String, Object>();
        try {
            Iterator<String> it = j.keys();
            while (it.hasNext()) {
                String key = it.next();
                String value = j.getString(key);
                eventValue.put(key, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This listener only logs, so callers of addEvent get no success or failure signal.
        AppsFlyerLib.getInstance().trackEvent(mUnityPlayer.getApplicationContext(), info.key, eventValue, new AppsFlyerTrackingRequestListener() {
            @Override
            public void onTrackingRequestSuccess() {
                SDKLog.e("onTrackingRequestSuccess");
            }

            @Override
            public void onTrackingRequestFailure(String s) {
                SDKLog.e("onTrackingRequestFailure: " + s);
            }
        });
    }
}
