/*
 * Signs the user in with Facebook and then exchanges the Facebook token for a login result from
 * the game's server. init must run first: it creates the static callbackManager and registers the
 * callback that receives the Facebook outcome. login stores the listener and starts the Facebook
 * flow. The host activity's results reach that callback through onActivityResult. On success,
 * doPhpLogin posts the user id and token to the server and passes the reply to loginListener.
 * Cancels and errors are mapped to CommonSdkError, reported, and sent to the same listener.
 */
package com.talvilin.loginfacebook;

import android.app.Application;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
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

import java.util.Arrays;
import java.util.List;

public class FacebookPlatform extends LoginBasePlatform {

    private final static String TAG = "FacebookPlatform";
    /**
     * Set only in init; onActivityResult dereferences it, so init must come first.
     */
    public static CallbackManager callbackManager;

    @Override
    public boolean IsSDKSupport() {
        return true;
    }

    @Override
    public void initApp(Application application) {
        AppLog.e(TAG, "initApp");
    }

    @Override
    public void init() {
        AppLog.e(TAG, "init");
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // A Facebook success is not yet a game login; the server check in doPhpLogin
                // decides the result.
                doPhpLogin(loginResult);
            }

            @Override
            public void onCancel() {
                // A cancel has no exception, so it maps to the fixed FACEBOOK_ERR code.
                CommonSdkError error = CommonSdkError.getError(SDKErr.FACEBOOK_ERR);
                // loginListener is set only by login, so it may be null if Facebook calls back
                // without that call.
                if (loginListener != null) {
                    loginListener.onError(error);
                }
                SDKReportManager.StartSDKStepReport(LoginSdk.getInstance().getActivity(), "99611", "取消登陆");
                SDKReportManager.StartSDKStepReport(LoginSdk.getInstance().getActivity(), SDKReportCode.g_sSDKTypeLoginSDKToClientErr,"LoginSdk-FacebookPlatform"+"取消登陆，error:" + error.toString());
            }

            @Override
            public void onError(FacebookException exception) {
                CommonSdkError error = CommonSdkError.getError(exception);
                if (loginListener != null) {
                    loginListener.onError(error);
                }
                SDKReportManager.StartSDKStepReport(LoginSdk.getInstance().getActivity(), "99609", exception.getMessage());
                SDKReportManager.StartSDKStepReport(LoginSdk.getInstance().getActivity(), "99610", exception.toString());
                SDKReportManager.StartSDKStepReport(LoginSdk.getInstance().getActivity(), SDKReportCode.g_sSDKTypeLoginSDKToClientErr,"LoginSdk-FacebookPlatform"+"error:" + error.toString());
            }
        });
    }

    /**
     * Sends the Facebook user id and access token to the server's Facebook login endpoint; the
     * parsed reply goes unchanged to loginListener on success.
     */
    public void doPhpLogin(LoginResult loginResult) {
        SDKLoginInfoFacebook info = new SDKLoginInfoFacebook();
        info.userID = loginResult.getAccessToken().getUserId();
        info.accessToken = loginResult.getAccessToken().getToken();
        String url = URLConfig.g_checkUrl + LoginUrl.g_checkUrlFbLogin;
        TalvilinHttp.getInstance().postReqSyn(url, LoginServiceResultInfoData.class, info, new TalvilinHttp.TalvilinHttpJsonCallback<LoginServiceResultInfoData>() {
            @Override
            public void onSuccess(LoginServiceResultInfoData result) {
                // The server-to-SDK step is reported even when no listener is set; the
                // SDK-to-client step is reported only when the result is actually handed over.
                SDKReportManager.StartSDKStepReport(LoginSdk.getInstance().getActivity(), SDKReportCode.g_sSDKTypeLoginServerToSDK, "LoginSdk-" + "FacebookPlatform");
                if (loginListener != null) {
                    SDKReportManager.StartSDKStepReport(LoginSdk.getInstance().getActivity(), SDKReportCode.g_sSDKTypeLoginSDKToClient, "LoginSdk-" + "FacebookPlatform");
                    loginListener.onSuccess(result);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                final CommonSdkError error = CommonSdkError.getError(throwable);
                if (loginListener != null) {
                    loginListener.onError(error);
                }
                SDKReportManager.StartSDKStepReport(LoginSdk.getInstance().getActivity(), SDKReportCode.g_sSDKTypeLoginSDKToClientErr,"LoginSdk-FacebookPlatform" + "error:" + error);
            }
        });
    }

    @Override
    public void requestPhoneCode(ReqPhoneMsgData data, LoginSdk.LoginListener listener) {
    }

    @Override
    public void requestGraphCode(ReqPhoneMsgData data, LoginSdk.LoginListener listener) {
    }

    @Override
    public void login(LoginServiceRequestBaseData data, LoginSdk.LoginListener listener) {
        AppLog.e(TAG, "login");
        SDKReportManager.StartSDKStepReport(LoginSdk.getInstance().getActivity(), "99608", "Facebook login");
        loginListener = listener;
        // Clears any current Facebook session first, so each login starts a fresh Facebook flow.
        LoginManager.getInstance().logOut();
        // Only the basic public profile is requested; the server login needs just the user id and
        // token.
        List<String> permission = Arrays.asList("public_profile");
        LoginManager.getInstance().logInWithReadPermissions(LoginSdk.getInstance().getActivity(), permission);
    }

    @Override
    public void logout(LoginServiceRequestBaseData data, LoginSdk.LoginListener listener) {
        LoginManager.getInstance().logOut();
        CommonSdkError error = CommonSdkError.getError(SDKErr.NONE);
        error.setCommonErrorMsg("Facebook 登出成功");
        LoginServiceResultInfoData info = new LoginServiceResultInfoData();
        info.code = SDKErr.NONE.getCode();
        info.msg = "Facebook 登出成功";
        // The result field carries the JSON of a no-error CommonSdkError, matching the shape of
        // other results.
        info.result = error.toJson();
        listener.onSuccess(info);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards activity results to the Facebook SDK, which then calls the callback registered
        // in init.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

}
