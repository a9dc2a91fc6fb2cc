/*
 * Builds and posts tracking reports: SDK step events, game step events passed in as JSON, a device
 * activation report and ad monetization data. Each builder fills a report object from device
 * information and ParameterConfig, may hand it to the SDKReport set up by initReportSDK, and posts
 * it asynchronously to a path under URLConfig.g_traceurl through TalvilinHttp. Replies are only
 * logged. Two flags turn the SDK-side reports and the client-side reports off independently.
 */
package com.talvilin.commonsdk.report;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.talvilin.commonsdk.BaseSdk;
import com.talvilin.commonsdk.config.ParameterConfig;
import com.talvilin.commonsdk.config.URLConfig;
import com.talvilin.commonsdk.data.ActivateReportData;
import com.talvilin.commonsdk.data.AdCashReportData;
import com.talvilin.commonsdk.data.GameReportData;
import com.talvilin.commonsdk.data.SDKReportData;
import com.talvilin.commonsdk.data.ServiceResult;
import com.talvilin.commonsdk.http.TalvilinHttp;
import com.talvilin.commonsdk.sdk.SdkFactory;
import com.talvilin.commonsdk.util.AppTimeUtil;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.utils.AppInformationUitls;
import com.solvevex.baseLibrary.utils.AppMenIfoUtil;
import com.solvevex.baseLibrary.utils.ScreenUtil;

public class SDKReportManager
{

    /**
     * Only initReportSDK sets this. While it is null, step and activation reports go to the server
     * alone.
     */
    private static SDKReport sdkReport;
    private static final String TAG = "SDKReportManager";
    /**
     * Gates StartSDKStepReport and activateReport, while g_bClientReport below gates StepReport
     * and adCashReport.
     */
    public static boolean g_bSDKReport = true;
    public static boolean g_bClientReport = true;

    /**
     * Sends the step with an empty extend string.
     */
    public static void StartSDKStepReport(Context _context, String _sdkStep)
    {
        StartSDKStepReport(_context, _sdkStep, "");
    }

    public static void StartSDKStepReport(Context _context, String _sdkStep, String _sdkExtend)
    {
        if (!g_bSDKReport)
        {
            return;
        }
        AppLog.i("SDK埋点上报客户端信息:" + _sdkStep + "-" + _sdkExtend);

        SDKReportData sdkReportData = new SDKReportData();
        // Missing init info is only logged here, and game_id is left unset.
        if (ParameterConfig.g_initInfo != null)
        {
            sdkReportData.game_id = ParameterConfig.g_initInfo.game_id;
        } else
        {
            AppLog.e("SDKInitInfo is null");
        }

        sdkReportData.step = _sdkStep;
        sdkReportData.extend = _sdkExtend;


        sdkReportData.system = AppInformationUitls.getSystem();

        sdkReportData.os = AppInformationUitls.getOS();
        sdkReportData.device = AppInformationUitls.getPhoneModel();
        sdkReportData.language = AppInformationUitls.getSystemLanguage();
        // op_time is the current time from AppTimeUtil as a string. postReqSyn later sets
        // timestamp separately.
        sdkReportData.op_time = String.valueOf(AppTimeUtil.getTime());

        // Without a context, the report goes out with no udid and no mac.
        if (_context != null)
        {
            sdkReportData.udid = ParameterConfig.g_sdkUdid;
            sdkReportData.mac = AppInformationUitls.getMacFromHardware(_context);
        }

        // The URL starts with g_traceurl, so a failed post never makes TalvilinHttp re-ping.
        TalvilinHttp.getInstance().postReqSyn(URLConfig.g_traceurl + URLConfig.g_sdkStepRepostUrl, ServiceResult.class, sdkReportData,
                new TalvilinHttp.TalvilinHttpJsonCallback<ServiceResult>()
                {
                    // Failures are only logged, and the report is neither retried nor queued.
                    @Override
                    public void onError(Throwable e)
                    {
                        e.printStackTrace();
                        AppLog.i(TAG, "SDK埋点上报返回信息:" + e.toString());
                    }

                    @Override
                    public void onSuccess(ServiceResult baseResultBase)
                    {
                        AppLog.i(TAG, "SDK埋点上报返回信息:" + baseResultBase.toString());
                    }
                });
    }

    /**
     * step_info must be a non-empty JSON object, because Gson returns null for null or empty input
     * and the next field write would then fail. ParameterConfig.g_initInfo and g_appsFlyerId must
     * also be non-null, since both are dereferenced without a check.
     */
    public static void StepReport(String step_info, Context _context)
    {
        // This log runs before the g_bClientReport check, so it appears even when client reports
        // are turned off.
        AppLog.e(TAG, "----SDKReportManager-----stepReport-------111---------->", step_info);
        if (!g_bClientReport)
        {
            return;
        }
        GameReportData gameRdata = new Gson().fromJson(step_info, GameReportData.class);
        // The device fields set below replace any values of the same name in the caller's JSON.
        gameRdata.system = AppInformationUitls.getSystem();
        gameRdata.cpuminf = AppInformationUitls.getMinCpuFreq();
        gameRdata.cpumaxf = AppInformationUitls.getMaxCpuFreq();
        gameRdata.cpunum = String.valueOf(AppInformationUitls.getNumberOfCPUCores());
        gameRdata.os = AppInformationUitls.getOS();
        gameRdata.device = AppInformationUitls.getPhoneModel();
        gameRdata.language = AppInformationUitls.getSystemLanguage();
        gameRdata.game_id = ParameterConfig.g_initInfo.game_id;

        // An empty AppsFlyer id leaves whatever sdkId the caller's JSON supplied.
        if (!ParameterConfig.g_appsFlyerId.equals(""))
        {
            gameRdata.sdkId = ParameterConfig.g_appsFlyerId;
        }

        AppLog.e(TAG, "---SDKReportManager------stepReport----------222------->", gameRdata);
        // devres, mac and runm need a context, and udid is set only together with them.
        if (_context != null)
        {
            gameRdata.udid = ParameterConfig.g_sdkUdid;
            gameRdata.devres = ScreenUtil.getScreenInfo(_context).toPointStr();
            gameRdata.mac = AppInformationUitls.getMacFromHardware(_context);
            gameRdata.runm = AppMenIfoUtil.getMemTotal();
        }

        AppLog.e(TAG, "---SDKReportManager------stepReport----------333------->", gameRdata);

        // step_info 中带有的字段覆盖上报数据
        if (!TextUtils.isEmpty(gameRdata.step_info))
        {
            // The nested JSON wins for all seven fields, even for fields it leaves out. For an
            // outer JSON with uid 7 whose step_info string holds only cid 3, the report goes out
            // with uid null and cid 3. If the nested parse throws, the outer values stay.
            try
            {
                GameReportData stepInfoData = new Gson().fromJson(gameRdata.step_info, GameReportData.class);
                gameRdata.uid = stepInfoData.uid;
                gameRdata.cid = stepInfoData.cid;
                gameRdata.step_id = stepInfoData.step_id;
                gameRdata.op_time = stepInfoData.op_time;
                gameRdata.netcode = stepInfoData.netcode;
                gameRdata.nettype = stepInfoData.nettype;
                gameRdata.nation = stepInfoData.nation;

            } catch (Throwable e)
            {
                e.printStackTrace();
            }
        }

        AppLog.e(TAG, "---SDKReportManager------stepReport----------444------->", gameRdata);
        // The local SDK gets the object before postReqSyn stamps app_id, ip and timestamp onto
        // that same object.
        if (sdkReport != null)
        {
            sdkReport.stepReport(gameRdata);
        }

        AppLog.e(TAG, "---SDKReportManager------stepReport----------555------->", gameRdata);
        // 异步上报游戏事件至服务器
        TalvilinHttp.getInstance().postReqSyn(URLConfig.g_traceurl + URLConfig.g_stepReportUrl, ServiceResult.class, gameRdata,
                new TalvilinHttp.TalvilinHttpJsonCallback<ServiceResult>()
                {
                    @Override
                    public void onError(Throwable e)
                    {
                        e.printStackTrace();
                        AppLog.i(TAG, "异步游戏埋点上报返回信息:" + e.toString());
                    }

                    @Override
                    public void onSuccess(ServiceResult baseResultBase)
                    {
                        AppLog.i(TAG, "异步游戏埋点上报返回信息:" + baseResultBase.toString());
                    }
                });

    }


    /**
     * 激活上报
     *
     * @param _context 上下文，为空时不上报设备相关信息
     */
    public static void activateReport(Context _context)
    {
        if (!g_bSDKReport)
        {
            return;
        }

        // All values here come from the device and config, not from a caller. nation is the
        // configured country, and game_id needs ParameterConfig.g_initInfo to be set.
        ActivateReportData activateReportData = new ActivateReportData();
        activateReportData.op_time = String.valueOf(AppTimeUtil.getTime());
        activateReportData.system = AppInformationUitls.getSystem();
        activateReportData.nation = ParameterConfig.g_country;
        activateReportData.cpuminf = AppInformationUitls.getMinCpuFreq();
        activateReportData.cpumaxf = AppInformationUitls.getMaxCpuFreq();
        activateReportData.cpunum = String.valueOf(AppInformationUitls.getNumberOfCPUCores());
        activateReportData.language = AppInformationUitls.getSystemLanguage();
        activateReportData.os = AppInformationUitls.getOS();
        activateReportData.device = AppInformationUitls.getPhoneModel();
        activateReportData.game_id = ParameterConfig.g_initInfo.game_id;
        if (_context != null)
        {
            activateReportData.udid = ParameterConfig.g_sdkUdid;
            activateReportData.devres = ScreenUtil.getScreenInfo(_context).toPointStr();
            activateReportData.mac = AppInformationUitls.getMacFromHardware(_context);
            activateReportData.runm = AppMenIfoUtil.getMemTotal();
        }
        if (sdkReport != null)
        {
            sdkReport.activateReport(activateReportData);
        }

        // 异步上报服务器
        TalvilinHttp.getInstance().postReqSyn(URLConfig.g_traceurl + URLConfig.g_activateReportUrl, ServiceResult.class, activateReportData,
                new TalvilinHttp.TalvilinHttpJsonCallback<ServiceResult>()
                {
                    @Override
                    public void onError(Throwable e)
                    {
                        e.printStackTrace();
                        AppLog.i(TAG, "异步激活上报返回信息:" + e.toString());

                    }

                    @Override
                    public void onSuccess(ServiceResult baseResultBase)
                    {
                        AppLog.i(TAG, "异步激活上报返回信息:" + baseResultBase.toString());
                    }
                });
    }

    /**
     * step_info must be non-empty JSON, for the same reason as in StepReport. Unlike step and
     * activation reports, this one is never passed to the local SDKReport.
     */
    public static void adCashReport(String step_info, Context _context)
    {
        AppLog.e(TAG, "----SDKReportManager-----adCashReport-------111---------->", step_info);

        if (!g_bClientReport)
        {
            return;
        }
        AdCashReportData cashRdata = new Gson().fromJson(step_info, AdCashReportData.class);
        // The time, adfrom, game_id and adfrom2 set here always replace whatever the caller's JSON
        // held.
        cashRdata.op_time = String.valueOf(AppTimeUtil.getTime());
        cashRdata.adfrom = AppInformationUitls.getSystem();
        cashRdata.game_id = ParameterConfig.g_initInfo.game_id;
        cashRdata.adfrom2 = AppInformationUitls.getPackage(_context);
        if (_context != null)
        {
            cashRdata.udid = ParameterConfig.g_sdkUdid;
        }

        // 异步上报服务器
        TalvilinHttp.getInstance().postReqSyn(URLConfig.g_traceurl + URLConfig.g_adCashRepostUrl, ServiceResult.class, cashRdata,
                new TalvilinHttp.TalvilinHttpJsonCallback<ServiceResult>()
                {
                    @Override
                    public void onError(Throwable e)
                    {
                        e.printStackTrace();
                        AppLog.i(TAG, "异步广告变现数据上报返回信息:" + e.toString());
                    }

                    @Override
                    public void onSuccess(ServiceResult baseResultBase)
                    {
                        AppLog.i(TAG, "异步广告变现数据上报返回信息:" + baseResultBase.toString());
                    }
                });
    }


    /**
     * Keeps the factory's report SDK only if it is an SDKReport. Any other result leaves sdkReport
     * as it was, so an earlier assignment survives a later call.
     */
    public static void initReportSDK(Context _context)
    {
        BaseSdk baseSdk = SdkFactory.getInstance().getReportSDK();
        // instanceof is false for null, so a factory that returns null also leaves sdkReport
        // unchanged.
        if (baseSdk instanceof SDKReport)
        {
            SDKReportManager.sdkReport = (SDKReport) baseSdk;
        }
    }

}
