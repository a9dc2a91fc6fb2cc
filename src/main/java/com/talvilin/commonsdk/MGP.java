/*
 * Starts the SDK from the application's manifest meta-data, then holds the shared settings that
 * the rest of the SDK reads: IDs, secrets, server URLs, device ID, IP and country. init reads
 * either the debug or the release key set, stops with onInitFail on the first missing value, then
 * starts the sub-SDKs, picks the server URLs and reports success. After success it checks the
 * cached device ID and requests IP and country info. DoPing may later replace the chosen URLs from
 * a background thread. All state is static, so init must run before getContext, updateSDKUDID,
 * getDeviceInfo or getDeviceId can use a context.
 */
package com.talvilin.commonsdk;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talvilin.commonsdk.config.ParameterConfig;
import com.talvilin.commonsdk.config.SDKErr;
import com.talvilin.commonsdk.config.URLConfig;
import com.talvilin.commonsdk.data.CountryInfoData;
import com.talvilin.commonsdk.data.ServiceRequestBase;
import com.talvilin.commonsdk.data.ServiceResult;
import com.talvilin.commonsdk.data.ServiceResultBase;
import com.talvilin.commonsdk.data.UserInfoData;
import com.talvilin.commonsdk.error.CommonSdkError;
import com.talvilin.commonsdk.http.TalvilinHttp;
import com.talvilin.commonsdk.report.SDKReportCode;
import com.talvilin.commonsdk.report.SDKReportManager;
import com.talvilin.commonsdk.sdk.SdkFactory;
import com.talvilin.commonsdk.util.AppTimeUtil;
import com.talvilin.commonsdk.util.CommonEncryptionUitls;
import com.talvilin.commonsdk.util.SDKDataUtil;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.utils.AppUtils;
import com.solvevex.baseLibrary.utils.SharedPreferencesUtil;

import java.util.Map;

/**
 * Static-only entry point: init fills ParameterConfig and URLConfig, which the other methods and
 * their HTTP callbacks read and overwrite.
 */
public class MGP {
    private static final String TAG = "MGP";
    /**
     * Set in init from the Application and read by DoPing's thread, the IP callback and
     * getContext; it stays null until init has run.
     */
    private static Context context;
    /**
     * Stored before any config check, so every onInitFail and onInitSucc call in init and pingUrl
     * goes to the listener from the latest init call.
     */
    private static InitListener initListener;

    /**
     * Set once by setCountryInfoListener and called from the IP/country response in
     * requsetIPAndNation.
     */
    private static CountryInfoListener countryInfoListener;

    //Debug模式
    private static boolean mDebugOpen = false;
    /**
     * Boolean meta-data key; when true, init and pingUrl read the debug_ keys instead of the
     * release keys, and DoPing returns at once.
     */
    private static final String DEBUG_OPEN = "DEBUG_OPEN"; //Debug开关
    //分包正式
    private static final String APP_ID = "app_id"; //分包的ID
    private static final String GAME_ID = "game_id"; //游戏ID
    private static final String SECRET = "secret"; //GAME密钥
    private static final String IP_SECRET = "ipsecret"; //IPLIB 密钥
    private static final String APP_IP_ID = "app_ip_id"; //IPLIB 分包ID
    private static final String MJ_REPORT_URL_TAG = "mj_report_url"; //追踪服务器地址
    /**
     * The URL keys ending in "_" are prefixes that get an index appended, e.g. "checkUrl_" + 0
     * gives "checkUrl_0"; DoPing tries indexes 0 to 19.
     */
    private static final String CHECK_URL_TAG = "checkUrl_"; //取APP配置信息地址
    private static final String IP_URL_TAG = "getip_url_"; //获取IP地址
    private static final String PAY_URL_TAG = "checkPayUrl_";

    //分包测试
    private static final String DEBUG_APP_ID = "debug_app_id"; //分包测试PID
    private static final String DEBUG_GAME_ID = "debug_game_id"; //游戏测试ID
    private static final String DEBUG_SECRET = "debug_secret"; //服务器测试GAME密钥
    private static final String DEBUG_IP_SECRET = "debug_ipsecret"; //IPLIB 测试密钥
    private static final String DEBUG_APP_IP_ID = "debug_app_ip_id"; //IPLIB 分包测试ID
    private static final String DEBUG_MJ_REPORT_URL_TAG = "debug_mj_report_url"; //追踪服务器测试地址
    private static final String DEBUG_CHECK_URL_TAG = "debug_checkUrl_"; //取APP配置信息测试地址
    private static final String DEBUG_IP_URL_TAG = "debug_getip_url_"; //获取IP地址测试地址
    private static final String DEBUG_PAY_URL_TAG = "debug_checkPayUrl_";

    /**
     * 初始化SDK 【启动】SDK
     * @param application
     * @param listener
     */
    public static void init(Application  application, MGP.InitListener listener){
        // SharedPreferences must be set up before the putBol on the next line and before
        // udidCompared reads the cached IDs.
        SharedPreferencesUtil.initSP(application);
        // SP_MGP_FIRST_KEY is declared further down; Java allows a static constant to be used
        // before its declaration.
        SharedPreferencesUtil.putBol(SP_MGP_FIRST_KEY, true);

        //初始化参数上报SDK
        SDKReportManager.initReportSDK(application);
        //注册初始接口
        initListener = listener;

        //初始化
        // Init Logger
        AppLog.init("SZ_Talvilin_SDK");
        //记录context
        context=application;

        //初始化各个模块SDK
        SdkFactory.getInstance().getLoginSdk();
        // These factory getters run before any meta-data is read; initSDK calls them again later
        // and calls initApp on the results that are not null.
        SdkFactory.getInstance().getPaySdk();
        SdkFactory.getInstance().getEventSdk();
        SdkFactory.getInstance().getReportSDK();


        //开始接一个精准时间接口 获取到精准的时间时间基准
        AppTimeUtil.init();

        // 打开debug模式
        mDebugOpen = AppUtils.getMetaDataBooleanFromAppication(application, DEBUG_OPEN);
        AppLog.e(TAG,"-----init----------debugOpen-----",mDebugOpen);

        // The chosen branch sets app_id, game_id, both secrets, the IP app ID and the trace URL
        // from one key set, so debug and release values are never mixed.
        if (mDebugOpen){
            //打开debug开关
            ParameterConfig.g_initInfo.app_id = String.valueOf(AppUtils.getMetaDataIntFromAppication(application, DEBUG_APP_ID)); //分包的ID
            ParameterConfig.g_initInfo.game_id = String.valueOf(AppUtils.getMetaDataIntFromAppication(application, DEBUG_GAME_ID));//游戏ID
            ParameterConfig.g_secret = AppUtils.getMetaDataFromAppication(application, DEBUG_SECRET); //GAME密钥
            ParameterConfig.g_ipSecret = AppUtils.getMetaDataFromAppication(application, DEBUG_IP_SECRET); //IPLIB 密钥
            ParameterConfig.g_app_ip_id = String.valueOf(AppUtils.getMetaDataIntFromAppication(application, DEBUG_APP_IP_ID)); //IPLIB 分包ID
            URLConfig.g_traceurl = AppUtils.getMetaDataFromAppication(application, DEBUG_MJ_REPORT_URL_TAG); //测试-追踪服务器地址

            AppLog.e(TAG,"-----init----------app_id-----",ParameterConfig.g_initInfo.app_id);
            AppLog.e(TAG,"-----init----------game_id-----",ParameterConfig.g_initInfo.game_id);
            //密钥不输出明文
            AppLog.e(TAG,"-----init----------g_secret-----",TextUtils.isEmpty(ParameterConfig.g_secret) ? "" : "***");
            AppLog.e(TAG,"-----init----------g_ipSecret-----",TextUtils.isEmpty(ParameterConfig.g_ipSecret) ? "" : "***");
            AppLog.e(TAG,"-----init----------g_app_ip_id-----",ParameterConfig.g_app_ip_id);

        }else {
            //关闭debug开关，正常读取关联参数
            ParameterConfig.g_initInfo.app_id = String.valueOf(AppUtils.getMetaDataIntFromAppication(application, APP_ID)); //分包的ID
            ParameterConfig.g_initInfo.game_id = String.valueOf(AppUtils.getMetaDataIntFromAppication(application, GAME_ID));//游戏ID
            ParameterConfig.g_secret = AppUtils.getMetaDataFromAppication(application, SECRET); //GAME密钥
            ParameterConfig.g_ipSecret = AppUtils.getMetaDataFromAppication(application, IP_SECRET); //IPLIB 密钥
            ParameterConfig.g_app_ip_id = String.valueOf(AppUtils.getMetaDataIntFromAppication(application, APP_IP_ID)); //IPLIB 分包ID
            URLConfig.g_traceurl = AppUtils.getMetaDataFromAppication(application, MJ_REPORT_URL_TAG); //追踪服务器地址

        }
        // The device ID is set before the config checks, so it is filled even when init fails.
        ParameterConfig.g_sdkUdid = SDKDataUtil.GetPhoneDeviceId(application);

        //初始化上报
        SDKReportManager.StartSDKStepReport(application, SDKReportCode.g_sSDKInitStart);

        //是否配置app_id
        if(TextUtils.isEmpty(ParameterConfig.g_initInfo.app_id)){
            // The three checks run in order app_id, game_id, secret, and each one returns right
            // after its onInitFail, so only the first missing value is reported.
            AppLog.e(TAG,"配置错误 未配置 app_id") ;
            CommonSdkError error = CommonSdkError.getError(SDKErr.SDK_CONFIG_ERR);
            error.setCommonErrorMsg("配置错误 未配置 app_id");
            initListener.onInitFail(error);
            return;
        }
        //是否配置game_id
        if(TextUtils.isEmpty(ParameterConfig.g_initInfo.game_id)){
            AppLog.e(TAG,"配置错误 未配置 game_id") ;
            CommonSdkError error = CommonSdkError.getError(SDKErr.SDK_CONFIG_ERR);
            error.setCommonErrorMsg("配置错误 未配置 game_id");
            initListener.onInitFail(error);
            return;
        }
        //是否配置secret
        if(TextUtils.isEmpty(ParameterConfig.g_secret)){
            AppLog.e(TAG,"配置错误 未配置 secret") ;
            CommonSdkError error = CommonSdkError.getError(SDKErr.SDK_CONFIG_ERR);
            error.setCommonErrorMsg("配置错误 未配置 secret");
            initListener.onInitFail(error);
            return;
        }

        //SDK初始化
        initSDK(application);
        //Ping地址-设置正确地址
        pingUrl(application);
        // pingUrl has already called onInitFail when either URL is empty, so this return keeps
        // onInitSucc from following a failure.
        if(TextUtils.isEmpty(URLConfig.g_checkUrl) || TextUtils.isEmpty(URLConfig.g_getIpUrl)){
            return;
        }
        //返回SDK初始化成功
        CommonSdkError error =  CommonSdkError.getError(SDKErr.NONE);
        // Success is reported before the end report, the UDID check and the IP request. DoPing's
        // thread may still change the URLs after this call.
        initListener.onInitSucc(error);
        //初始化上报
        SDKReportManager.StartSDKStepReport(application, SDKReportCode.g_sSDKInitEnd);

        //UDID对比检查
        udidCompared(application);

        //请求用户的IP地址和国家信息
        requsetIPAndNation();
    }

    /**
     * 初始化各个模块SDK
     * @param application
     */
    private static void initSDK(Application application){
        //初始化游戏登录SDK
        BaseSdk loginSdk = SdkFactory.getInstance().getLoginSdk();
        // Each factory getter may return null when that module is not available; a null module is
        // skipped and the rest are still started, in the fixed order below.
        if(loginSdk != null){
            loginSdk.initApp(application);
        }

        //初始化支付SDK
        BaseSdk paySdk = SdkFactory.getInstance().getPaySdk();
        if(paySdk != null){
            paySdk.initApp(application);
        }
        //初始化分享SDK
        BaseSdk shareSdk = SdkFactory.getInstance().getShareSdk();
        if(shareSdk != null){
            shareSdk.initApp(application);
        }
        //初始化事件分析SDK
        BaseSdk eventSdk = SdkFactory.getInstance().getEventSdk();
        if(eventSdk != null){
            eventSdk.initApp(application);
        }
        //初始化AI SDK
        BaseSdk aiSdk = SdkFactory.getInstance().getAISdk();
        if(aiSdk != null){
            aiSdk.initApp(application);
        }
        //初始化广告SDK
        BaseSdk adSdk = SdkFactory.getInstance().getADSdk();
        if(adSdk != null){
            adSdk.initApp(application);
        }

        //初始化PUSH SDK
        BaseSdk pushSdk = SdkFactory.getInstance().getpushSdk();
        if(pushSdk != null){
            pushSdk.initApp(application);
        }
        //初始化GoogleAttach SDK
        BaseSdk googleAttachSdk = SdkFactory.getInstance().getGoogleAttach();
        if(googleAttachSdk != null){
            googleAttachSdk.initApp(application);
        }
        //初始化Report SDK
        BaseSdk reportSdk = SdkFactory.getInstance().getReportSDK();
        if(reportSdk != null){
            reportSdk.initApp(application);
        }
        //初始化Adjust SDK
        BaseSdk AdjustSDK = SdkFactory.getInstance().getAdjustSDK();
        if(AdjustSDK != null){
            AdjustSDK.initApp(application);
        }
        //初始化Jiguang SDK
        BaseSdk Jiuguang = SdkFactory.getInstance().getJiguangSDK();
        if(Jiuguang != null){
            Jiuguang.initApp(application);
        }

        //初始化Rustore SDK
        BaseSdk rustore = SdkFactory.getInstance().getRustoreSDK();
        if(rustore != null){
            rustore.initApp(application);
        }
        //初始化UmpCheck SDK
        BaseSdk ump = SdkFactory.getInstance().getUmpSDK();
        if(ump != null){
            ump.initApp(application);
        }
    }


    /**
     * 设置正确的URL
     */
    private static void pingUrl(Context ctx) {

        // Any exception in this block is only logged. The URL values then stay as far as they were
        // set, and init decides from them whether to report success.
        try {
            //获取URL
            if (mDebugOpen){
                // Debug mode reads only index 0 of each debug URL key. DoPing skips its probing in
                // debug mode, so these URLs stay in use.
                URLConfig.g_checkUrl = AppUtils.getMetaDataFromAppication(ctx, DEBUG_CHECK_URL_TAG + "0");//测试-取APP配置信息
                URLConfig.g_getIpUrl = AppUtils.getMetaDataFromAppication(ctx, DEBUG_IP_URL_TAG + "0");//测试-获取IP地址及国家信息
                URLConfig.g_checkPayUrl = AppUtils.getMetaDataFromAppication(ctx, DEBUG_PAY_URL_TAG + "0");

                AppLog.e(TAG,"-----init----------g_checkUrl-----",URLConfig.g_checkUrl);
                AppLog.e(TAG,"-----init----------g_getIpUrl-----",URLConfig.g_getIpUrl);
                AppLog.e(TAG,"-----init----------g_checkPayUrl-----",URLConfig.g_checkPayUrl);
            }else{
                URLConfig.g_checkUrl = AppUtils.getMetaDataFromAppication(ctx, CHECK_URL_TAG + "0");//正式-取APP配置信息
                URLConfig.g_getIpUrl = AppUtils.getMetaDataFromAppication(ctx, IP_URL_TAG + "0");//正式-获取IP地址及国家信息
                URLConfig.g_checkPayUrl = AppUtils.getMetaDataFromAppication(ctx, PAY_URL_TAG + "0");
            }

            // An empty checkUrl or getIpUrl reports onInitFail, and init then stops.
            if(TextUtils.isEmpty(URLConfig.g_checkUrl)){
                AppLog.e(TAG,"配置错误 未配置 checkUrl") ;
                CommonSdkError error = CommonSdkError.getError(SDKErr.SDK_CONFIG_ERR);
                error.setCommonErrorMsg("配置错误 未配置 checkUrl");
                initListener.onInitFail(error);
                return;
            }

            if(TextUtils.isEmpty(URLConfig.g_getIpUrl)){
                AppLog.e(TAG,"配置错误 未配置 getIpUrl") ;
                CommonSdkError error = CommonSdkError.getError(SDKErr.SDK_CONFIG_ERR);
                error.setCommonErrorMsg("配置错误 未配置 getIpUrl");
                initListener.onInitFail(error);
                return;
            }

            //ping其他地址
            DoPing();
        }catch (Exception e){
            AppLog.e(TAG,"_InitPing 代码出错");
        }

    }

    /**
     * Set by the first successful heartbeat so that later responses do not overwrite the URLs;
     * each DoPing run resets it to false.
     */
    public static boolean  isPingOver  = false;
    private static final String SP_MGP_FIRST_KEY = "SP_MGP_FIRST_KEY";
    /**
     * Public, so it can be called again after init; each call starts a new thread and may change
     * the URLs again.
     */
    public static void DoPing(){
        // In debug mode the debug URLs set by pingUrl are kept, because the thread below only
        // reads release keys.
        if (mDebugOpen){
            AppLog.e(TAG,"开启debug模式，跳过ping的过程");
            return;
        }
        //依次ping所有配置的地址，取最先返回的地址
        Thread t = new Thread() {
            public void run() {
                // The flag is reset and the index-0 release URLs are loaded first, so these stay
                // in use when no heartbeat succeeds.
                isPingOver = false;
                //	正常或者检测不通网络的时候都使用服务器1
                URLConfig.g_checkUrl = AppUtils.getMetaDataFromAppication(context, CHECK_URL_TAG+"0");
                URLConfig.g_getIpUrl = AppUtils.getMetaDataFromAppication(context, IP_URL_TAG+"0");
                URLConfig.g_checkPayUrl = AppUtils.getMetaDataFromAppication(context, PAY_URL_TAG+"0");

                AppLog.e(TAG,"先默认取第一个地址_InitPing checkUrl"+URLConfig.g_checkUrl+"\n_InitPing getIpUrl"+URLConfig.g_getIpUrl);

                // Tries "checkUrl_0" to "checkUrl_19". An index whose check URL is empty or
                // missing is skipped, so indexes do not need to be consecutive.
                for (int i=0; i<20; i++) {

                    String tempUrl = AppUtils.getMetaDataFromAppication(context, CHECK_URL_TAG+i);
                    // 如果url为空，跳过ping的过程
                    if (tempUrl == null ||tempUrl.isEmpty()){
                        continue;
                    }
                    ServiceRequestBase requestBase = new ServiceRequestBase();

                    // A final copy of the loop index, so the callback can build the matching URL
                    // keys for the server that answered.
                    final int _pingIndex = i;

                    // Posts an empty request to the base URL plus the heartbeat path; only
                    // reaching onSuccess counts as a live server, and errors are only logged.
                    TalvilinHttp.getInstance().postReqSyn(tempUrl+URLConfig.g_checkUrlHeart, ServiceResultBase.class, requestBase,
                            new TalvilinHttp.TalvilinHttpJsonCallback<ServiceResultBase>(){
                                @Override
                                public void onError(Throwable e) {
                                    AppLog.e("----------PingUtils:ping:---------"+e.getMessage());
                                }

                                @Override
                                public void onSuccess(ServiceResultBase result) {
                                    AppLog.e("----------PingUtils:ping:---------"+result.toString());
                                    // Only the first success callback to run wins. For example, if
                                    // index 0 fails and index 3 answers first, all three URLs
                                    // switch to checkUrl_3, getip_url_3 and checkPayUrl_3.
                                    if (!isPingOver){
                                        isPingOver = true;
                                        AppLog.e(TAG,"最先返回的地址"+tempUrl+",idx="+_pingIndex);

                                        // All three URLs are read with the same index, so the
                                        // check, IP and pay addresses always come from one server
                                        // set.
                                        URLConfig.g_checkUrl = AppUtils.getMetaDataFromAppication(context, CHECK_URL_TAG+_pingIndex);
                                        URLConfig.g_getIpUrl = AppUtils.getMetaDataFromAppication(context, IP_URL_TAG+_pingIndex);
                                        URLConfig.g_checkPayUrl = AppUtils.getMetaDataFromAppication(context, PAY_URL_TAG+_pingIndex);
                                        AppLog.e(TAG,"_InitPing checkUrl"+URLConfig.g_checkUrl+"\n_InitPing getIpUrl"+URLConfig.g_getIpUrl);

                                    }
                                }
                            });

                }

                // Logs the URLs after the loop has finished; a success callback that runs later
                // can still change them.
                AppLog.e(TAG,"_InitPing checkUrl"+URLConfig.g_checkUrl+"\n_InitPing getIpUrl"+URLConfig.g_getIpUrl);

            }
        };
        t.start();
    }

    /**
     * 获取配置的context
     * @return
     */
    public static Context getContext() {
        return context;
    }


    /**
     * Sends the IP app ID, the last known IP and the current calibrated time, signed with
     * g_loginKey and g_ipSecret, to the IP URL. The response updates the IP, country and region,
     * calibrates the clock and sends the activation report.
     */
    public static void requsetIPAndNation(){

        ServiceRequestBase requestBase = new ServiceRequestBase();
        requestBase.app_id = ParameterConfig.g_app_ip_id;
        requestBase.ip = ParameterConfig.g_ip;
        // The timestamp comes from AppTimeUtil, so after a calibration it is based on server time,
        // not on the device clock.
        requestBase.timestamp = AppTimeUtil.getTime();

        // The base headers are built from the request, and then the signature is added under
        // "sign"; the signature is computed from the same request object that is sent.
        Map headers = CommonEncryptionUitls.GetHttpPrams(requestBase);
        //使用自定义的加密方式
        String sign = CommonEncryptionUitls.GetAppSignForLogin(ParameterConfig.g_loginKey, ParameterConfig.g_ipSecret, requestBase);
        headers.put("sign", sign);

        TalvilinHttp.getInstance().postReqSynSign(URLConfig.g_getIpUrl, ServiceResult.class, requestBase, headers,
                new TalvilinHttp.TalvilinHttpJsonCallback<ServiceResult>(){
                    @Override
                    public void onError(Throwable e) {

                        AppLog.e(TAG,"--requsetIPAndNation---onError----->",e.toString());

                    }

                    @Override
                    public void onSuccess(ServiceResult result) {
                        AppLog.e(TAG,"---requsetIPAndNation----onSuccess--->",result.toString());

                        Gson gson = new Gson();
                        // The result payload is turned into a JSON tree so that each of the
                        // optional fields ip, city and region can be checked with has() before it
                        // is read.
                        JsonObject jsonObject = gson.toJsonTree(result.result).getAsJsonObject();

                        CountryInfoData countryInfoData = new CountryInfoData();
                        // A missing key leaves both the global and the matching CountryInfoData
                        // field untouched, so the listener may get null fields. Note that "city"
                        // is the field stored as the country.
                        if(jsonObject.has("ip")){
                            ParameterConfig.g_ip = jsonObject.get("ip").getAsString();
                            countryInfoData.ipData = ParameterConfig.g_ip;
                        }
                        if(jsonObject.has("city")){
                            ParameterConfig.g_country = jsonObject.get("city").getAsString();
                            countryInfoData.countryData = ParameterConfig.g_country;
                        }

                        // The listener runs before region is parsed, so ParameterConfig.g_region
                        // still holds its previous value during the callback.
                        if (countryInfoListener != null) {
                            countryInfoListener.onCountryInfo(countryInfoData);
                        }

                        if(jsonObject.has("region")){

                            ParameterConfig.g_region = jsonObject.get("region").getAsString();
                        }

                        //开始校准时间戳
                        long timestamp = result.timestamp;
                        // Only a positive server timestamp calibrates the clock; zero or a
                        // negative value keeps the current time base.
                        if(timestamp >0){
                            AppTimeUtil.startTime(timestamp);
                        }

                        // The activation report is sent on every successful response, including
                        // one where no fields were present.
                        SDKReportManager.activateReport(context);
                    }
                });
    }

    /**
     * 重新请求服务器时间并校准
     */
    public static void refreshTime(){
        // Builds the same signed request as requsetIPAndNation, but only uses the timestamp in the
        // response; IP, country and region are left as they were.
        AppLog.e(TAG,"--refreshTime----->");

        ServiceRequestBase requestBase = new ServiceRequestBase();
        requestBase.app_id = ParameterConfig.g_app_ip_id;
        requestBase.ip = ParameterConfig.g_ip;
        requestBase.timestamp = AppTimeUtil.getTime();

        Map headers = CommonEncryptionUitls.GetHttpPrams(requestBase);
        //使用自定义的加密方式
        String sign = CommonEncryptionUitls.GetAppSignForLogin(ParameterConfig.g_loginKey, ParameterConfig.g_ipSecret, requestBase);
        headers.put("sign", sign);

        TalvilinHttp.getInstance().postReqSynSign(URLConfig.g_getIpUrl, ServiceResult.class, requestBase, headers,
                new TalvilinHttp.TalvilinHttpJsonCallback<ServiceResult>(){
                    @Override
                    public void onError(Throwable e) {
                        AppLog.e(TAG,"--refreshTime---onError----->",e.toString());
                    }

                    @Override
                    public void onSuccess(ServiceResult result) {
                        AppLog.e(TAG,"---refreshTime----onSuccess--->",result.toString());

                        //开始校准时间戳
                        long timestamp = result.timestamp;
                        // Same rule as in requsetIPAndNation: a timestamp that is not positive is
                        // ignored.
                        if(timestamp >0){
                            AppTimeUtil.startTime(timestamp);
                        }
                    }
                });
    }

    /**
     * OLD holds the device ID from the first run and NEW holds the device-data string from the
     * first run; both are written only when OLD is empty.
     */
    private static final String SP_MGP_OLD_UDID_KEY = "SP_MGP_OLD_UDID_KEY";
    private static final String SP_MGP_NEW_UDID_KEY = "SP_MGP_NEW_UDID_KEY";

    /**
     * UDID参数对比，首次或发生变化时上报
     * @param application
     */
    private static void udidCompared(Context application){
        String UDID = SharedPreferencesUtil.getString(SP_MGP_OLD_UDID_KEY);
        String newUDID = SharedPreferencesUtil.getString(SP_MGP_NEW_UDID_KEY);
        // Computes the same device ID as init, so the comparison below checks it against the value
        // cached on the first run.
        String deviceId = SDKDataUtil.GetPhoneDeviceId(application);

        SDKDataUtil.DevicData deviceData = SDKDataUtil.newGetPhoneDeviceData(application);
        AppLog.e(TAG,"----udidCompared---11--->",deviceId,deviceData.toString());
        AppLog.e(TAG,"----udidCompared---22-->",UDID,newUDID);

        //渠道上报
        if(TextUtils.isEmpty(UDID)){
            // First run: both values are cached and one report sends the current pair.
            SharedPreferencesUtil.putString(SP_MGP_OLD_UDID_KEY, deviceId);
            SharedPreferencesUtil.putString(SP_MGP_NEW_UDID_KEY, deviceData.toString());

            String newString = "new udid:"+deviceData.toString() +"   old udid:"+deviceId;
            SDKReportManager.StartSDKStepReport(application, SDKReportCode.g_sSDK_UDID_INIT_Report,newString);
        }else if(!deviceId.equals(UDID)){
            // A device ID that differs from the cached one is reported together with both cached
            // values. The cache is not updated here, so the same difference is reported on each
            // init.
            String newString = "new udid:"+deviceData.toString()
                    +"   cache new udid: " + newUDID
                    +"   old udid:"+deviceId
                    +"   cache old udid: " + UDID;
            SDKReportManager.StartSDKStepReport(application, SDKReportCode.g_sSDK_UDID_INIT_Report,newString);
        }

    }

    /**
     * 游戏服务获取到UDID更新到SDK
     */
    public static void updateSDKUDID(){
        // Recomputes the device ID from the context stored by init; call it only after init.
        ParameterConfig.g_sdkUdid = SDKDataUtil.GetPhoneDeviceId(context);;
    }

    /**
     * 游戏服务获取用户信息更新到SDK
     */
    public static void updateUserInfo(UserInfoData userInfoData){
        // Only user_id is copied from the game's user info into the shared init info; the other
        // fields are not read.
        ParameterConfig.g_initInfo.user_id = userInfoData.user_id;
    }

    /**
     * 获取设备信息
     * @return
     */
    public static String getDeviceInfo(){
        // Returns a JSON string with two properties, netOperatorNumber and netType, read using the
        // context stored by init.
        JsonObject deviceInfo = new JsonObject();
        deviceInfo.addProperty("netOperatorNumber", SDKDataUtil.getNetOperatorNumber(getContext()));
        deviceInfo.addProperty("netType", SDKDataUtil.getNetMode(getContext()));

        return deviceInfo.toString();
    }

    /**
     * Uses the same source as ParameterConfig.g_sdkUdid, but computes the value fresh on each
     * call.
     */
    public static String getDeviceId(){
        return SDKDataUtil.GetPhoneDeviceId(getContext());
    }

    /**
     * 接口回调
     */
    public interface InitListener {
        /**
         * Both methods get a CommonSdkError: SDKErr.NONE on success, or SDK_CONFIG_ERR with a
         * message naming the missing setting on failure.
         */
        void onInitSucc(CommonSdkError error); //SDK初始化成功
        void onInitFail(CommonSdkError error); //SDK初始化失败
    }

    /**
     * 注册国家地区信息回调监听器
     * @param l  监听器
     */
    public static void setCountryInfoListener(CountryInfoListener l) {
        // The first listener registered stays; later calls, including a call with null, are
        // ignored, so it can't be replaced or removed.
        if (null != countryInfoListener){
            return;
        }
        countryInfoListener = l;
    }
    /**
     * 	国家信息回调接口
     */
    public interface CountryInfoListener {
        /**
         * Called once per successful IP/country response with the ip and city fields, either of
         * which may be unset.
         */
        void onCountryInfo(CountryInfoData  data);
    }
}
