/*
 * Facebook adapter for the event platform: init reads the Facebook id from app meta-data, sets up
 * the SDK and a logger, and tells initListener whether it succeeded. Events become Bundle
 * parameters logged under their key, and purchases are logged as an amount and a currency. Both
 * use the logger from init, so init must succeed first.
 */
package com.talvilin.eventfacebook;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;
import com.talvilin.commonsdk.config.SDKErr;
import com.talvilin.commonsdk.error.CommonSdkError;
import com.talvilin.commonsdk.report.SDKReportCode;
import com.talvilin.commonsdk.report.SDKReportManager;
import com.talvilin.commonsdk.util.SDKDataUtil;
import com.talvilin.eventcomon.EventBasePlatform;
import com.talvilin.eventcomon.EventSdk;
import com.talvilin.eventcomon.data.EventReportInfo;
import com.talvilin.eventcomon.data.EventReportPurchaseInfo;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.utils.AppUtils;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class EventFacebook extends EventBasePlatform {
    private final static String TAG = "";
    private boolean isSDKSupport;
    private AppEventsLogger logger;

    @Override
    public void initApp(Application application) {
    }

    @Override
    public void init() {
        String facebookId = AppUtils.getMetaDataFromAppication(EventSdk.getEventSdk().getActivity(), "FACEBOOK_ID_KEY");
        // Without an id, isSDKSupport stays false and the method returns before touching the SDK,
        // so logger stays null.
        if (TextUtils.isEmpty(facebookId)) {
            isSDKSupport = false;
            CommonSdkError currentError = CommonSdkError.getError(SDKErr.FACEBOOK_ERR);
            currentError.setCommonErrorMsg("未配置Facebook  id");
            initListener.onError(currentError);
            return;
        }
        // The SDK is initialized before the logger is created and before the app is activated with
        // the configured id.
        FacebookSdk.sdkInitialize(EventSdk.getEventSdk().getActivity());
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        FacebookSdk.setAutoLogAppEventsEnabled(true);
        FacebookSdk.setAdvertiserIDCollectionEnabled(true);
        logger = AppEventsLogger.newLogger(EventSdk.getEventSdk().getActivity());
        AppEventsLogger.activateApp(EventSdk.getEventSdk().getActivity().getApplication(), facebookId);
        isSDKSupport = true;
        initListener.onSuccess(CommonSdkError.getError(SDKErr.NONE));
    }

    @Override
    public boolean IsSDKSupport() {
        return isSDKSupport;
    }

    @Override
    public void eventReport(EventReportInfo info) {
        AppLog.i(TAG, "facebook:facebook事件埋点上报，"+info.key+":"+info.value);
        // Each key of the JSON value becomes a string Bundle entry; for example, {"level":"3"}
        // gives level="3", logged under info.key.
        JSONObject jsonObject = SDKDataUtil.StringToJson(info.value);
        Bundle bundle = new Bundle();
        try {
            Iterator<String> it = jsonObject.keys();
            while(it.hasNext()) {
                String key = it.next();
                bundle.putString(key, jsonObject.getString(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            SDKReportManager.StartSDKStepReport(EventSdk.getEventSdk().getActivity(), SDKReportCode.g_sSDKCatchError,
                    "Facebook:EventReport错误:" + e.getMessage());
        }
        logger.logEvent(info.key, bundle);
    }

    @Override
    public void eventReportPurchase(EventReportPurchaseInfo info) {
        AppLog.i(TAG, "facebook:facebook事件埋点上报，"+info.key+":"+info.value);
        //适用于Facebook统计支付金额数值
        BigDecimal purchaseAmount = BigDecimal.valueOf(info.purchaseAmountValue);
        //币种金额的货币单位
        Currency currency = Currency.getInstance(info.currencyValue);
        //上报内购
        logger.logPurchase(purchaseAmount, currency);
    }
}
