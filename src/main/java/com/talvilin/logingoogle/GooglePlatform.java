/*
 * Implements a Google sign-in login platform on top of the Google Play services sign-in client.
 * init reads the client ID from the application meta-data key "GOOGLE_ID_KEY" and builds the
 * client. login launches the client's sign-in intent with request code 1, and the host must
 * forward the activity result to onActivityResult, which passes the completed task to
 * handleSignInResult. That method posts the user ID and ID token to the server's Google check
 * endpoint. It then hands the server reply, filled with profile fields, to the listener that login
 * stored, and each step is reported through SDKReportManager.
 */
package com.talvilin.logingoogle;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.talvilin.commonsdk.config.SDKErr;
import com.talvilin.commonsdk.config.URLConfig;
import com.talvilin.commonsdk.error.CommonSdkError;
import com.talvilin.commonsdk.http.TalvilinHttp;
import com.talvilin.commonsdk.report.SDKReportCode;
import com.talvilin.commonsdk.report.SDKReportManager;
import com.talvilin.loginlibrary.LoginBasePlatform;
import com.talvilin.loginlibrary.LoginSdk;
import com.talvilin.loginlibrary.config.LoginUrl;
import com.talvilin.loginlibrary.data.LoginServiceRequestBaseData;
import com.talvilin.loginlibrary.data.LoginServiceResultInfoData;
import com.talvilin.loginlibrary.data.ReqPhoneMsgData;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.utils.AppUtils;
import com.safedk.android.utils.Logger;

public class GooglePlatform extends LoginBasePlatform {


    /**
     * Web client ID read from meta-data in init and passed to requestIdToken; an empty value makes
     * init fail before client is built.
     */
    private String APPID;

    private static final String TAG = "GooglePlatform";

    /**
     * Set only by init; it stays null if the ID is missing or building fails, and login and logout
     * then refuse with GOOGLE_ERR.
     */
    private GoogleSignInClient client;

    /**
     * Reports whether Google Play services answers SUCCESS for the current activity, and stores
     * that answer in isInit, replacing whatever init left there.
     */
    @Override
    public boolean IsSDKSupport(){
        isInit = true;

        //判断服务能够用
        isInit = (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(LoginSdk.getInstance().getActivity()) == ConnectionResult.SUCCESS);

        return isInit;
    }


    /**
     * Turns a finished sign-in task into either a server verification request or a GOOGLE_ERR
     * error; every outcome goes to loginListener, which login must have set beforehand.
     */
    protected void handleSignInResult(Task<GoogleSignInAccount> task) {
        try {
            String tag = "google";
            AppLog.i(TAG, tag + ":" + "google登录结果返回");
            // Throws ApiException when sign-in failed or was cancelled, which sends control to the
            // catch block below.
            GoogleSignInAccount account = task.getResult(ApiException.class);
            if (null == account) {
                if (null != loginListener) {
                    CommonSdkError error = CommonSdkError.getError(SDKErr.GOOGLE_ERR);
                    loginListener.onError(error);
                }
                return;
            }
            //for getting user info
            final String id_user = account.getId();
            final String id_token = account.getIdToken();
            //detailed info
            final String id_familyname = account.getFamilyName();
            final String id_firstName = account.getGivenName();
            final String id_fullname = account.getDisplayName();
            final Uri id_avatar = account.getPhotoUrl();
            //>>>验证开始
            GoogleLoginReq req = new GoogleLoginReq();
            req.user_id = id_user;
            req.id_token = id_token;
            // The server check address is the common check base URL followed by the Google login
            // path.
            String url = URLConfig.g_checkUrl + LoginUrl.g_checkUrlGGLogin;
            // On success the server result is reported, filled with the Google profile fields and
            // passed on; on failure the throwable is wrapped in a CommonSdkError and reported.
            TalvilinHttp.getInstance().postReqSyn(url, LoginServiceResultInfoData.class, req, new TalvilinHttp.TalvilinHttpJsonCallback<LoginServiceResultInfoData>(){
                @Override
                public void onSuccess(LoginServiceResultInfoData obj) {
                    SDKReportManager.StartSDKStepReport(LoginSdk.getInstance().getActivity(), SDKReportCode.g_sSDKTypeLoginServerToSDK, "LoginSdk-GooglePlatform");
                    if(null != loginListener){

                        // getPhotoUrl can be null when the account has no photo, so avatar is only
                        // overwritten when a URL exists.
                        if(null != id_avatar){
                            obj.avatar = id_avatar.toString();
                        }
                        obj.familyName = id_familyname;
                        obj.firstName = id_firstName;
                        obj.fullName = id_fullname;
                        obj.platformId = id_user;
                        //统计添加从SDK到客户端统计
                        SDKReportManager.StartSDKStepReport(LoginSdk.getInstance().getActivity(), SDKReportCode.g_sSDKTypeLoginSDKToClient, "LoginSdk-GooglePlatform");
                        loginListener.onSuccess(obj);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    CommonSdkError error = CommonSdkError.getError(e);
                    if(null != loginListener){
                        loginListener.onError(error);
                    }
                    //添加统计
                    SDKReportManager.StartSDKStepReport(LoginSdk.getInstance().getActivity(), SDKReportCode.g_sSDKTypeLoginSDKToClientErr, "LoginSdk-GooglePlatform" + "error:" + error);
                }
            });
            //>>>验证结束

        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            AppLog.e(TAG, "google:登录失败:" +e.toString());
            // The error starts as GOOGLE_ERR, but its code and message are replaced by the Google
            // status code and its readable name from GoogleSignInStatusCodes.
            CommonSdkError error = CommonSdkError.getError(SDKErr.GOOGLE_ERR);
            String googleError = GoogleSignInStatusCodes.getStatusCodeString(e.getStatusCode());
            error.setCommonErrorCode(e.getStatusCode());
            error.setCommonErrorMsg(googleError);

            if(null != loginListener){
                loginListener.onError(error);
            }
        }
    }
    /**
     * Builds the sign-in client and reports the outcome to initListener. The start step is always
     * reported, while the end step is skipped when the ID is missing, because that path returns
     * early.
     */
    @Override
    public void init() {


        //初始化开始
        SDKReportManager.StartSDKStepReport(LoginSdk.getInstance().getActivity(), SDKReportCode.g_sSDKTypeInitStart, "LoginSdk-GooglePlatform");
        APPID = AppUtils.getMetaDataFromAppication(LoginSdk.getInstance().getActivity(), "GOOGLE_ID_KEY");
        AppLog.e(TAG, "------init---->", APPID);

        // TextUtils.isEmpty is true for both null and "", so an absent meta-data entry also ends
        // here.
        if (TextUtils.isEmpty(APPID)) {
            //初始化参数配置有问题
            isInit = false;
            CommonSdkError error = CommonSdkError.getError(SDKErr.GOOGLE_ERR);
            error.setCommonErrorMsg("未配置Google  id");
            if (null != initListener) {
                initListener.onError(error);
            }
            return;
        }
        try {
            isInit = true;
            //init google sign in info
            GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions
                    .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .requestIdToken(APPID)
                    .build();
            // requestEmail and requestIdToken(APPID) on the options make the signed-in account
            // carry an email and an ID token for the server check.
            client  = GoogleSignIn.getClient(LoginSdk.getInstance().getActivity(),googleSignInOptions);

            //读取上次登录的账号
            GoogleSignIn.getLastSignedInAccount(LoginSdk.getInstance().getActivity());
            CommonSdkError error = CommonSdkError.getError(SDKErr.NONE);
            error.setCommonErrorMsg("Google  初始化成功");
            if (null != initListener) {
                initListener.onSuccess(error);
            }
            AppLog.e(TAG, "--------GoogleSignInOptions----->");
        } catch (Throwable e) {
            e.printStackTrace();
            AppLog.e(TAG, "------------->", e.toString());
            // Any throwable while building the client is reported to initListener and to the
            // catch-error report, instead of escaping init.
            CommonSdkError error = CommonSdkError.getError(SDKErr.GOOGLE_ERR);
            error.setCommonErrorMsg("SDK初始化失败");
            if (null != initListener) {
                initListener.onError(error);
            }
            //添加统计
            SDKReportManager.StartSDKStepReport(LoginSdk.getInstance().getActivity(), SDKReportCode.g_sSDKCatchError, error.getMessage());
        }
        //初始化结束
        SDKReportManager.StartSDKStepReport(LoginSdk.getInstance().getActivity(), SDKReportCode.g_sSDKTypeInitEnd, "LoginSdk-GooglePlatform");
    }

    @Override
    public void initApp(Application app) {

    }

    @Override
    public void requestPhoneCode(ReqPhoneMsgData data, LoginSdk.LoginListener listener) {

    }

    @Override
    public void requestGraphCode(ReqPhoneMsgData data, LoginSdk.LoginListener listener) {

    }

    /**
     * Fails at once with GOOGLE_ERR when Play services are unavailable or init left client null.
     * Otherwise it keeps the listener for handleSignInResult and opens the Google sign-in screen.
     */
    @Override
    public void login(LoginServiceRequestBaseData data, LoginSdk.LoginListener listener) {
        if(!IsSDKSupport() || null == client){
            CommonSdkError error = CommonSdkError.getError(SDKErr.GOOGLE_ERR);
            listener.onError(error);
            return;
        }
        loginListener = listener;
        //向服务发出登录申请
        Intent signInIntent =client.getSignInIntent();
        // Request code 1 must match the case in onActivityResult, or the result never reaches
        // handleSignInResult.
        safedk_Activity_startActivityForResult_206f42f0b65887e835d87ee52d14d221(LoginSdk.getInstance().getActivity(), signInIntent, 1);

    }

    /**
     * Signs the Google client out and answers the given listener, not loginListener. The reply is
     * a LoginServiceResultInfoData whose code is SDKErr.NONE and whose result holds the NONE error
     * object as JSON.
     */
    @Override
    public void logout(LoginServiceRequestBaseData data, LoginSdk.LoginListener listener) {
        if(!IsSDKSupport() || null == client){
            CommonSdkError error = CommonSdkError.getError(SDKErr.GOOGLE_ERR);
            listener.onError(error);
            return;
        }
        client.signOut().addOnCompleteListener(LoginSdk.getInstance().getActivity(), new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                CommonSdkError error = CommonSdkError.getError(SDKErr.NONE);
                error.setCommonErrorMsg("Google 登出成功");
                LoginServiceResultInfoData data = new LoginServiceResultInfoData();
                data.code = SDKErr.NONE.getCode();
                data.msg = "Google 登出成功";
                data.result = error.toJson();
                listener.onSuccess(data);
            }
        });

    }

    /**
     * Only request code 1 is handled, and resultCode is not read; success or failure is taken from
     * the task built from data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppLog.e(TAG, "----------onActivityResult-------->");
        switch (requestCode) {
            case 1:
                SDKReportManager.StartSDKStepReport(LoginSdk.getInstance().getActivity(), SDKReportCode.g_sSDKTypeLoginToServer, "LoginSdk-GooglePlatform");
                // The Task returned from this call is always completed, no need to attach
                // a listener.
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                AppLog.e(TAG, "----------task-------->");
                handleSignInResult(task);
                break;
            default:
        }
    }

    /**
     * Logs a debug line, then starts the intent for a result on the given activity; a null intent
     * returns without starting anything, so no sign-in callback follows.
     */
    public static void safedk_Activity_startActivityForResult_206f42f0b65887e835d87ee52d14d221(Activity activity,Intent intent,int a1){
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V");
        if(intent==null) return;
        activity.startActivityForResult(intent,a1);
    }
}
