/*
 * Runs once at process start to load the SDK's configuration from the app's manifest metadata into
 * shared static fields before any activity or SDK call reads them. It starts crash logging first
 * and then initializes the preferences and metadata helpers. After that it copies keys, service
 * URLs, the reporting switches, and the app and game ids into CommonStaticValue, SDKReportManager
 * and the download service. Later code, such as guest login in SDKGuest, reads these statics, so
 * this method has to have finished first.
 */
package com.talvilin.myotheractivity;

import android.app.Application;

import com.talvilin.myotheractivity.crashlogcollect.SDKCrashLog;
import com.talvilin.sdk.sdkcommon.appsflyer.SDKAppsFlyerManager;
import com.talvilin.sdk.sdkcommon.info.SDKInitInfo;
import com.talvilin.sdk.sdkcommon.report.SDKReportManager;
import com.talvilin.sdk.sdkcommon.util.CommonStaticValue;
import com.talvilin.sdk.sdkcommon.util.ISDKApplicationMetaData;
import com.talvilin.sdk.sdkcommon.util.ISDKSharedPreferences;
import com.talvilin.sdk.sdkcommon.util.SDKLog;
import com.talvilin.sdk.sdkgoogle.download.SampleDownloaderService;

public class SDKApplication extends Application{
    @Override
    public void onCreate() {
        // Crash logging is set up before anything else so that it is already in place while the
        // metadata reads below run.
        super.onCreate();
        //SDK打底崩溃信息----begin-----------
        SDKCrashLog.getInstance().init(getApplicationContext());
        //SDK打底崩溃信息-----end-----------


        ISDKSharedPreferences.init(this);
        // The GetMetaData calls below all come after this init, which hands the helper the
        // application context it reads from.
        ISDKApplicationMetaData.init(this);

        //初始化obb
        CommonStaticValue.isUseObb = ISDKApplicationMetaData.GetMetaData("isUseObb");
        SampleDownloaderService.BASE64_PUBLIC_KEY = ISDKApplicationMetaData.GetMetaData("BASE64_PUBLIC_KEY");

        //初始化
        //AF
        CommonStaticValue.AF_DEV_KEY = ISDKApplicationMetaData.GetMetaData("AF_DEV_KEY");

        CommonStaticValue.aihelp_appkey = ISDKApplicationMetaData.GetMetaData("aihelp_appkey");
        CommonStaticValue.aihelp_domian = ISDKApplicationMetaData.GetMetaData("aihelp_domian");
        CommonStaticValue.aihelp_appid = ISDKApplicationMetaData.GetMetaData("aihelp_appid");

        // SDKGuest signs its login requests with secret and builds the login URL from checkUrl;
        // pay_secret and the other URLs are stored for code that reads them later.
        CommonStaticValue.secret = ISDKApplicationMetaData.GetMetaData("secret");
        CommonStaticValue.pay_secret = ISDKApplicationMetaData.GetMetaData("pay_secret");
        CommonStaticValue.checkUrl = ISDKApplicationMetaData.GetMetaData("checkUrl");
        CommonStaticValue.getIpUrl = ISDKApplicationMetaData.GetMetaData("getip_url");
        CommonStaticValue.checkPayUrl = ISDKApplicationMetaData.GetMetaData("checkPayUrl");
        CommonStaticValue.traceurl = ISDKApplicationMetaData.GetMetaData("trace_url");
        //初始化SDK数据上报
        SDKReportManager.isSDKReport = ISDKApplicationMetaData.GetMetaData("open_sdk_report").equals("open_y");
        //初始化客户端数据上报
        SDKReportManager.isClientReport = ISDKApplicationMetaData.GetMetaData("open_client_report").equals("open_y");

        //游戏app_id
        CommonStaticValue.initInfo = new SDKInitInfo();
        // The ids are read as ints and stored as strings, so an app_id of 1001 in the metadata
        // becomes "1001" on initInfo.
        CommonStaticValue.initInfo.app_id = String.valueOf(ISDKApplicationMetaData.GetMetaDataInt("app_id"));
        CommonStaticValue.initInfo.game_id = String.valueOf(ISDKApplicationMetaData.GetMetaDataInt("game_id"));

        // Both secrets are printed as *** so that only flags, keys and URLs reach the log; the
        // attribution manager's Init runs after this, once AF_DEV_KEY has been stored.
        SDKLog.i("SDKApplication:初始化信息\n" +
                ":isUseObb:" + CommonStaticValue.isUseObb + "\n" +
                ":AF_DEV_KEY:" + CommonStaticValue.AF_DEV_KEY + "\n" +
                ":secret:" + "***" + "\n" +
                ":pay_secret:" + "***" + "\n" +
                ":getIpUrl:" + CommonStaticValue.getIpUrl + "\n" +
                ":checkPayUrl:" + CommonStaticValue.checkPayUrl + "\n" +
                ":traceurl:" + CommonStaticValue.traceurl + "\n" +
                ":checkUrl:" + CommonStaticValue.checkUrl + "\n" +
                ":");


        //AF初始化在Application中
        SDKAppsFlyerManager.getInstance().Init(this);
    }
}
