/*
 * Signs a user in through LINE and hands the result to the host's login listener. login stores the
 * listener, reads the channel id through AppUtils under the key LINE_CHANNELID, and starts the
 * LINE login activity with request code 1. The host must then pass the activity result into
 * onActivityResult. A successful result sends the LINE access token and user id to the login
 * server through doLinePhpLogin, whose callback decides between success and error. A cancel or
 * failure is reported and returned as an error at once. IsSDKSupport stays false until init has
 * run, and logout only answers the listener with a success result.
 */
package com.talvilin.loginline;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.linecorp.linesdk.Scope;
import com.linecorp.linesdk.auth.LineAuthenticationParams;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.linecorp.linesdk.auth.LineLoginResult;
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
import com.solvevex.baseLibrary.utils.AppUtils;
import com.safedk.android.utils.Logger;

import java.util.Arrays;

/**
 * Line登陆，登录结果通过onActivityResult返回
 */
public class LinePlatform extends LoginBasePlatform {
    /**
     * Set by init and returned by IsSDKSupport; no code here resets it, so once true it stays true
     * for this instance.
     */
    boolean isInitEd = false;
    private static final String TAG = "LinePlatform";
    /**
     * Request code given to the login activity; onActivityResult drops any result whose code
     * differs, so both places depend on this one value.
     */
    private static final int REQUEST_CODE = 1; // This can be any number you'd like.
    /**
     * Metadata key read in login to find the LINE channel id.
     */
    private static final String LINE_CHANNELID = "LINE_CHANNELID";

    // SafeDK wrapper around Activity.startActivityIfNeeded, skipping a null intent
    public static boolean safedk_Activity_startActivityIfNeeded_1fa5b5a8a78954a2b40c04a0ca5c037b(Activity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityIfNeeded(Landroid/content/Intent;I)Z");
        if (intent == null) {
            return false;
        }
        // Returns whatever startActivityIfNeeded returns; login discards this value, so a launch
        // that does not start produces no listener call.
        return activity.startActivityIfNeeded(intent, requestCode);
    }

    @Override
    public boolean IsSDKSupport() {
        return isInitEd;
    }

    @Override
    public void init() {
        isInitEd = true;
    }

    @Override
    public void initApp(Application app) {

    }

    @Override
    public void login(LoginServiceRequestBaseData data, LoginSdk.LoginListener loginListener) {
        // Stored before launching because the result arrives later in onActivityResult, which
        // reads this field to report success or error.
        this.loginListener = loginListener;

        // Exceptions from reading the channel id, building the intent or starting it all land in
        // the catch below; the intent asks for the PROFILE scope only.
        try {
            // The integer metadata value is turned into decimal text, e.g. 1234567890 becomes
            // "1234567890", because getLoginIntent takes the channel id as a String.
            String channelId = String.valueOf(AppUtils.getMetaDataIntFromAppication(LoginSdk.getInstance().getActivity(), LINE_CHANNELID));

            // App-to-app login
            Intent loginIntent = LineLoginApi.getLoginIntent(
                    LoginSdk.getInstance().getActivity(),
                    channelId,
                    (new LineAuthenticationParams.Builder())
                            .scopes(Arrays.asList(Scope.PROFILE))
                            .build());
            /*
             * The login result comes back in onActivityResult.
             */

            safedk_Activity_startActivityIfNeeded_1fa5b5a8a78954a2b40c04a0ca5c037b(LoginSdk.getInstance().getActivity(), loginIntent, REQUEST_CODE);
        } catch (Exception e) {
            // Any failure while building or starting the login intent is logged and passed to the
            // listener as an error.
            Log.e(TAG, e.toString());
            // The listener is the argument just stored, so with a null listener the failure shows
            // only in the log.
            if (loginListener != null) {
                loginListener.onError(CommonSdkError.getError(SDKErr.SDK_ERR));
            }
        }
    }

    @Override
    public void requestPhoneCode(ReqPhoneMsgData reqPhoneData, LoginSdk.LoginListener loginListener) {

    }

    @Override
    public void requestGraphCode(ReqPhoneMsgData reqPhoneData, LoginSdk.LoginListener loginListener) {

    }


    @Override
    public void logout(LoginServiceRequestBaseData data, LoginSdk.LoginListener loginListener) {
        // Logout makes no LINE call; it builds a success result at once, with its code taken from
        // SDKErr.NONE and the error object's JSON as the result payload.
        CommonSdkError error = CommonSdkError.getError(SDKErr.NONE);
        error.setCommonErrorMsg("Line 登出成功");
        LoginServiceResultInfoData loginData = new LoginServiceResultInfoData();
        loginData.code = SDKErr.NONE.getCode();
        loginData.msg = "Line 登出成功";
        loginData.result = error.toJson();

        // The listener is called synchronously, before logout returns.
        loginListener.onSuccess(loginData);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes are logged and skipped, and the listener is not touched
        // for them.
        if (requestCode != REQUEST_CODE) {
            Log.e("ERROR", "Unsupported Request");
            return;
        }

        // Parses the LINE SDK result out of the returned intent; its response code picks the
        // branch below.
        final LineLoginResult result = LineLoginApi.getLoginResultFromIntent(data);
        switch (result.getResponseCode()) {
            // On success, the credential's access token string and the profile's user id go to the
            // server, and the listener hears nothing until that request answers.
            case SUCCESS:
                // Login successful
                //正式发送给后台进行登录流程
                doLinePhpLogin(result.getLineCredential().getAccessToken().getTokenString(), result.getLineProfile().getUserId());
                break;

            // A cancel and the failure branch below are logged, reported and passed to the listener.
            case CANCEL:
                // Login canceled by user
                Log.e("ERROR", "LINE Login Canceled by user.");
                // A cancel is reported under the client-error step code and reaches the listener
                // as the same SDK_ERR error used for other failures.
                SDKReportManager.StartSDKStepReport(LoginSdk.getInstance().getActivity(), SDKReportCode.g_sSDKTypeLoginSDKToClientErr, "LoginSdk-LinePlatformerror:LINE Login Canceled by user.");
                loginListener.onError(CommonSdkError.getError(SDKErr.SDK_ERR));
                break;
            // Any other response code counts as a failure; the LINE error data is both reported
            // and logged before the listener gets SDK_ERR.
            default:
                // Login failed due to other error
                SDKReportManager.StartSDKStepReport(LoginSdk.getInstance().getActivity(), SDKReportCode.g_sSDKTypeLoginSDKToClientErr, "LoginSdk-LinePlatformLogin FAILED error:" + result.getErrorData().toString());
                Log.e("ERROR", "Login FAILED!");
                Log.e("ERROR", result.getErrorData().toString());
                loginListener.onError(CommonSdkError.getError(SDKErr.SDK_ERR));
                break;

        }

    }

    /**
     * Builds the request body from the LINE token and user id and posts it to the check URL plus
     * the LINE login path. The server reply, not the LINE result, decides whether the login
     * succeeds.
     */
    private void doLinePhpLogin(String token, String userId) {
        LineLoginReq req = new LineLoginReq();
        req.access_token = token;
        req.user_id = userId;


        TalvilinHttp.getInstance().postReqSyn(URLConfig.g_checkUrl + LoginUrl.g_checkUrlLineLogin
                , LoginServiceResultInfoData.class, req, new TalvilinHttp.TalvilinHttpJsonCallback<LoginServiceResultInfoData>() {
                    @Override
                    public void onError(Throwable e) {
                        // Converts the thrown error into the SDK error type before it is passed on
                        // and reported.
                        CommonSdkError error = CommonSdkError.getError(e);
                        //失败回调
                        if (loginListener != null) {
                            loginListener.onError(error);
                        }
                        SDKReportManager.StartSDKStepReport(LoginSdk.getInstance().getActivity(), SDKReportCode.g_sSDKTypeLoginSDKToClientErr, "LoginSdk-LinePlatformerror:" + error);
                    }

                    @Override
                    public void onSuccess(LoginServiceResultInfoData data) {
                        // The server-to-SDK step is reported on every reply, and the SDK-to-client
                        // step only when a listener exists to receive the data.
                        SDKReportManager.StartSDKStepReport(LoginSdk.getInstance().getActivity(), SDKReportCode.g_sSDKTypeLoginServerToSDK, "LoginSdk-LinePlatform");
                        //成功回调
                        if (loginListener != null) {
                            SDKReportManager.StartSDKStepReport(LoginSdk.getInstance().getActivity(), SDKReportCode.g_sSDKTypeLoginSDKToClient, "LoginSdk-LinePlatform");
                            loginListener.onSuccess(data);
                        }
                    }
                });

    }
}
