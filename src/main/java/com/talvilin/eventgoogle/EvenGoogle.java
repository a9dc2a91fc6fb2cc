/*
 * Forwards the event SDK's analytics calls to Firebase Analytics. init must run first: until it
 * stores the FirebaseAnalytics instance the field is null, and each logEvent call is skipped.
 * Generic events turn the JSON text in data.value into a Bundle of string parameters. Purchases
 * add the amount and currency to that JSON, then reuse the generic path. Each ad impression is
 * logged directly and also added to four running totals in SharedPreferences; a total emits its
 * own event and resets to zero once it reaches 0.05, 0.1, 0.5 or 0.7.
 */
package com.talvilin.eventgoogle;

import android.app.Application;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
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
import com.solvevex.baseLibrary.utils.SharedPreferencesUtil;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class EvenGoogle extends EventBasePlatform {
    private static final String TAG = "EvenGoogle";

    private FirebaseAnalytics firebaseAnalytics;

    @Override
    public void init() {
        // The instance is taken from the event SDK's activity; any report made before this line
        // runs finds firebaseAnalytics null and is not sent.
        firebaseAnalytics = FirebaseAnalytics.getInstance(EventSdk.getEventSdk().getActivity());
        // Success is signalled with SDKErr.NONE straight after obtaining the instance; no failure
        // result is reported from here.
        initListener.onSuccess(CommonSdkError.getError(SDKErr.NONE));
    }

    @Override
    public void initApp(Application application) {

    }

    @Override
    public boolean IsSDKSupport() {
        // Support is reported unconditionally, with no runtime check.
        return true;
    }

    /**
     * 事件上报
     *
     * @param data EventReportInfo
     */
    @Override
    public void eventReport(EventReportInfo data) {
        AppLog.i(TAG, "google:FireBase事件上报:" + data.key + ":" + data.value);
        Bundle bundle = new Bundle();
        // Each top-level key of the parsed JSON becomes a string parameter; getString turns
        // non-string values into text, so {"level":3,"mode":"easy"} gives level="3" and
        // mode="easy".
        JSONObject jsonObject = SDKDataUtil.StringToJson(data.value.toString());
        // If getString throws part way, the loop stops; keys already copied stay in the bundle,
        // and the event is still logged below with that partial bundle.
        try {
            for (Iterator<String> iterator = jsonObject.keys(); iterator.hasNext(); ) {
                String key = iterator.next(); //获取key
                String value = jsonObject.getString(key); //根据key获取值
                bundle.putString(key, value);
            }
        } catch (JSONException e) {
            AppLog.i(TAG, "google:FireBase事件上报:" + data.key + ":" + data.value);

            SDKReportManager.StartSDKStepReport(EventSdk.getEventSdk().getActivity(), SDKReportCode.g_sSDKCatchError, "google:FireBase事件上报:" + e.getMessage());
            e.printStackTrace();
        }

        // Without initialization the event is dropped and only an error log records it.
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(data.key, bundle);
        } else {
            AppLog.e(TAG, "google:FireBase事件上报: mFirebaseAnalytics未正常初始化" + data.key + ":" + data.value);

        }
    }

    /**
     * 广告收益上报
     *
     * @param data EventReportADRevenueInfo
     */
    @Override
    public void eventReportADRevenue(EventReportADRevenueInfo data) {
        AppLog.i(TAG, "google:FireBase事件上报eventReportADRevenue:" + data.toString());
        Bundle bundle = new Bundle();
        // The raw per-impression revenue goes out under "value", with its currency beside it.
        bundle.putDouble("value", data.revenue);
        bundle.putString("currency", data.currencyCode);             // ISO 4217 currency code  // e.g. "USD"
        bundle.putString("adNetwork", data.networkName);               // "AdMob", "Facebook", "IronSource"
        bundle.putString("adFormat", data.adFormat);                // "Interstitial", "Rewarded", etc.

        // Log the impression event.
        if (firebaseAnalytics != null) {
            // Only this direct event depends on initialization; the accumulation blocks below
            // still update their stored totals when firebaseAnalytics is null.
            firebaseAnalytics.logEvent("Ad_Impression_Revenue", bundle);
        }
        {

            //每0.05美元事件上报
            String key = "TaichiTroasCache_005";
            // Example: a stored 0.03 plus revenue 0.025 gives 0.055, which is at least 0.05, so
            // ads_revenue_0.05 is logged with value 0.055 and the key is reset to 0; with revenue
            // 0.01 the sum 0.04 is stored instead. The whole sum is reported, and any amount above
            // the threshold is not carried into the next total.
            double revenue = data.revenue;
            float TaichiTroasAdRevenueCache = (float) (SharedPreferencesUtil.getFloat(key) + revenue);
            float min = 0.05f;
            if (TaichiTroasAdRevenueCache >= min) {
                LogTaichiTroasFirebaseAdRevenueEvent(TaichiTroasAdRevenueCache, "ads_revenue_0.05", data);
                //清理
                SharedPreferencesUtil.putFloat(key, 0);
            } else {
                //小于min，累计
                SharedPreferencesUtil.putFloat(key, TaichiTroasAdRevenueCache);
            }
        }

        {

            //每0.1美元事件上报
            String key = "TaichiTroasCache_01";
            // Each block reads and writes its own key, so the four totals advance independently
            // and one large impression can fire several threshold events at once.
            double revenue = data.revenue;
            float TaichiTroasAdRevenueCache = (float) (SharedPreferencesUtil.getFloat(key) + revenue);
            float min = 0.1f;
            if (TaichiTroasAdRevenueCache >= min) {
                LogTaichiTroasFirebaseAdRevenueEvent(TaichiTroasAdRevenueCache, "ads_revenue_0.1", data);
                //清理
                SharedPreferencesUtil.putFloat(key, 0);
            } else {
                //小于min，累计
                SharedPreferencesUtil.putFloat(key, TaichiTroasAdRevenueCache);
            }
        }

        {

            //每0.5美元事件上报
            String key = "TaichiTroasCache_05";
            // Same accumulate-and-reset rule, with a 0.5 threshold.
            double revenue = data.revenue;
            float TaichiTroasAdRevenueCache = (float) (SharedPreferencesUtil.getFloat(key) + revenue);
            float min = 0.5f;
            if (TaichiTroasAdRevenueCache >= min) {
                LogTaichiTroasFirebaseAdRevenueEvent(TaichiTroasAdRevenueCache, "ads_revenue_0.5", data);
                //清理
                SharedPreferencesUtil.putFloat(key, 0);
            } else {
                //小于min，累计
                SharedPreferencesUtil.putFloat(key, TaichiTroasAdRevenueCache);
            }
        }
        {

            //每0.7美元事件上报
            String key = "TaichiTroasCache_07";
            // Same rule again, with a 0.7 threshold.
            double revenue = data.revenue;
            float TaichiTroasAdRevenueCache = (float) (SharedPreferencesUtil.getFloat(key) + revenue);
            float min = 0.7f;
            if (TaichiTroasAdRevenueCache >= min) {
                LogTaichiTroasFirebaseAdRevenueEvent(TaichiTroasAdRevenueCache, "ads_revenue_0.7", data);
                //清理
                SharedPreferencesUtil.putFloat(key, 0);
            } else {
                //小于min，累计
                SharedPreferencesUtil.putFloat(key, TaichiTroasAdRevenueCache);
            }
        }
    }

    /**
     * 支付上报
     *
     * @param data EventReportPurchaseInfo继承于EventReportInfo
     */
    @Override
    public void eventReportPurchase(EventReportPurchaseInfo data) {
        // The amount and currency sit alongside data.value's own fields. If put fails, the event is
        // still sent without them.
        JSONObject jsonObject = SDKDataUtil.StringToJson(data.value);
        // The amount and currency are written under the keys purchaseAmountValue and
        // currencyValue; a key already present in data.value is overwritten.
        try {
            jsonObject.put("purchaseAmountValue", data.purchaseAmountValue);
            jsonObject.put("currencyValue", data.currencyValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The caller's object is changed in place, so after this call data.value holds the
        // enriched JSON.
        data.value = jsonObject.toString();
        // Purchases follow the same Bundle conversion and null check as other events, logged under
        // data.key.
        eventReport(data);
    }

    /**
     * Parameterized form of the accumulate-and-reset rule used by the four blocks in
     * eventReportADRevenue: add the revenue to the total stored under key, log eventName with the
     * sum once it reaches min, then reset the total to 0.
     */
    private void TaichiTroasEvent(EventReportADRevenueInfo data, String key, String eventName, float min) {
        double revenue = data.revenue;
        float TaichiTroasAdRevenueCache = (float) (SharedPreferencesUtil.getFloat(key) + revenue);
        if (TaichiTroasAdRevenueCache >= min) {
            LogTaichiTroasFirebaseAdRevenueEvent(TaichiTroasAdRevenueCache, eventName, data);
            //清理
            SharedPreferencesUtil.putFloat(key, 0);
        } else {
            //小于min，累计
            SharedPreferencesUtil.putFloat(key, TaichiTroasAdRevenueCache);
        }
    }

    /**
     * 上报每日自定义用户 LTV 前X%百分位数据
     *
     * @param oldRevenue 原始广告总收入
     * @param newRevenue 最新广告总收入
     * @param data       广告收益数据
     */
    private void LogTaichiTcpaFirebaseAdRevenueEvent(float oldRevenue, float newRevenue, EventReportADRevenueInfo data) {
        // Thresholds pair with firebaseKeys by index: 5.0 with Top50Percent, 6.0 with Top40Percent
        // and so on, up to 9.0 with Top10Percent.
        double[] ratios = new double[]{5.0, 6.0, 7.0, 8.0, 9.0}; // 比例阈值
        String[] firebaseKeys = new String[]{"AdLTV_OneDay_Top50Percent", "AdLTV_OneDay_Top40Percent", "AdLTV_OneDay_Top30Percent",
                "AdLTV_OneDay_Top20Percent", "AdLTV_OneDay_Top10Percent"}; // Firebase的key

        for (int i = 0; i < ratios.length; i++) {
            // An event fires only for thresholds crossed by this update. With old 4.8 and new 6.2,
            // both 5.0 and 6.0 fire; with old 6.2 and new 6.9, nothing fires.
            if (oldRevenue < ratios[i] && newRevenue >= ratios[i]) {
                // 达到新的比例阈值，触发相应的Firebase事件
                Bundle params = new Bundle();
                // The reported value is the threshold that was crossed, not the running total.
                params.putDouble("value", ratios[i]);
                params.putString("currency", data.currencyCode);

                // 确保使用正确的Firebase key
                String firebaseKey = (i < firebaseKeys.length) ? firebaseKeys[i] : firebaseKeys[0];

                // 上报到Firebase
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(firebaseKey, params);
                }
            }
        }
    }

    /**
     * 处理每日广告总收入的比例阈值逻辑
     *
     * @param data 广告收益数据
     */
    private void LogTaichiTcpaFirebaseAdRevenueOneDayTopEvent(EventReportADRevenueInfo data) {
        double newRevenue = data.revenue;
        // One running total under a single key holds every impression's revenue added together.
        float oldRevenue = SharedPreferencesUtil.getFloat("TaichitCPAOnedayAdRevenueCache");
        float newRevenueFloat = (float) (oldRevenue + newRevenue);
        //保存累计后的收入
        SharedPreferencesUtil.putFloat("TaichitCPAOnedayAdRevenueCache", newRevenueFloat);
        // The pre-update total is passed as oldRevenue, so threshold crossings are judged on this
        // impression's increase alone.
        LogTaichiTcpaFirebaseAdRevenueEvent(oldRevenue, newRevenueFloat, data);
    }

    /**
     * newRevenue is the accumulated float sum, widened to double for the "value" parameter.
     */
    private void LogTaichiTroasFirebaseAdRevenueEvent(float newRevenue, String eventKey, EventReportADRevenueInfo data) {
        Bundle params = new Bundle();
        params.putDouble("value", newRevenue);
        params.putString("currency", data.currencyCode);
        // 上报到Firebase
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(eventKey, params);
        }
    }
}
