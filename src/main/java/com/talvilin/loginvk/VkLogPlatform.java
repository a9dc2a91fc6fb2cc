/*
 * Signs a user in through VK and passes the server's login result, filled in with VK profile
 * names, to the host's listener. init starts the VK SDK and reports success. login stores the
 * listener and opens VK authorization with the wall and phone scopes, and the host must forward
 * activity results to onActivityResult. A granted token then triggers a users.get call, and the
 * first parsed user plus the token are posted to the login server. The server reply reaches the
 * listener with the VK names and id added. Login failures, API failures and server errors are
 * reported and sent to the listener as errors.
 */
package com.talvilin.loginvk;

import android.app.Application;
import android.content.Intent;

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
import com.vk.api.sdk.VK;
import com.vk.api.sdk.VKApiCallback;
import com.vk.api.sdk.VKApiManager;
import com.vk.api.sdk.VKApiResponseParser;
import com.vk.api.sdk.VKMethodCall;
import com.vk.api.sdk.auth.VKAccessToken;
import com.vk.api.sdk.auth.VKAuthCallback;
import com.vk.api.sdk.auth.VKScope;
import com.vk.api.sdk.exceptions.VKApiException;
import com.vk.api.sdk.internal.ApiCommand;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VkLogPlatform extends LoginBasePlatform {
    private static final String TAG = "VkLogPlatform";

    @Override
    public boolean IsSDKSupport() {
        // Always true, even before init has run.
        return true;
    }

    @Override
    public void init() {
        // Start and end step reports bracket the SDK setup, and the end report is sent only after
        // initListener and isInit are updated.
        SDKReportManager.StartSDKStepReport(LoginSdk.getInstance().getActivity(), SDKReportCode.g_sSDKTypeInitStart, "LoginSdk-VkLogPlatform");

        // VK.initialize receives the activity held by LoginSdk, so LoginSdk must already hold one
        // when init runs.
        VK.initialize(LoginSdk.getInstance().getActivity());

        // Success is always reported to initListener when one is set, and isInit is set
        // afterwards.
        CommonSdkError error = CommonSdkError.getError(SDKErr.NONE);
        error.setCommonErrorMsg("VK 登陆成功");
        if (initListener != null) {
            initListener.onSuccess(error);
        }

        isInit = true;
        SDKReportManager.StartSDKStepReport(LoginSdk.getInstance().getActivity(), SDKReportCode.g_sSDKTypeInitEnd, "LoginSdk-VkLogPlatform");
    }

    @Override
    public void initApp(Application app) {

    }

    @Override
    public void login(LoginServiceRequestBaseData data, LoginSdk.LoginListener loginListener) {
        // Stored because the outcome arrives later through onActivityResult and its nested
        // callbacks, which all read this field.
        this.loginListener = loginListener;
        // The authorization asks for the WALL and PHONE scopes.
        ArrayList<VKScope> li = new ArrayList<>();
        li.add(VKScope.WALL);
        li.add(VKScope.PHONE);
        // VK.login only opens the authorization screen; nothing reaches the listener from this
        // method.
        VK.login(LoginSdk.getInstance().getActivity(), li);
    }

    @Override
    public void logout(LoginServiceRequestBaseData data, LoginSdk.LoginListener loginListener) {
        // The VK session is ended first. The listener then gets a success result built from
        // SDKErr.NONE, with the error object's JSON as the payload, and this path has no failure
        // branch.
        VK.logout();

        //回调给外部登出成功
        CommonSdkError error = CommonSdkError.getError(SDKErr.NONE);
        error.setCommonErrorMsg("VK 登出成功");
        LoginServiceResultInfoData loginData = new LoginServiceResultInfoData();
        loginData.code = SDKErr.NONE.getCode();
        loginData.msg = "VK 登出成功";
        loginData.result = error.toJson();

        loginListener.onSuccess(loginData);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // VK.onActivityResult returns false for results it does not handle. Such results belong to
        // other requests and are ignored.
        if (!VK.onActivityResult(requestCode, resultCode, data, new VKAuthCallback() {
            @Override
            public void onLogin(VKAccessToken vkAccessToken) {
                // A granted token is not sent straight away. users.get first fetches the profile
                // with the photo_200 field, and only its success continues to the server request.
                VK.execute(new ApiCommand<List<VKUser>>() {
                    @Override
                    protected List<VKUser> onExecute(VKApiManager manager) throws InterruptedException, IOException, VKApiException {
                        VKMethodCall call = new VKMethodCall.Builder()
                                .method("users.get")
                                .args("fields", "photo_200")
                                .version(manager.getConfig().getVersion())
                                .build();
                        return manager.execute(call, new ResponseApiParser());
                    }
                }, new VKApiCallback<List<VKUser>>() {
                    @Override
                    public void success(List<VKUser> result) {
                        // A null or empty user list, or a null token, ends the flow here with no
                        // report or listener call; ResponseApiParser returns a null list on
                        // malformed JSON.
                        if (result == null || result.size() == 0 || vkAccessToken == null) {
                            return;
                        }
                        // Only the first entry is used, and the inner server callback captures it.
                        VKUser vkuser = result.get(0);

                        VKLoginInfo info = new VKLoginInfo();
                        // The server gets the user id and token from the access token itself, not
                        // from the fetched profile; String.valueOf turns the id into text.
                        info.user_id = String.valueOf(vkAccessToken.getUserId());
                        info.access_token = vkAccessToken.getAccessToken();

                        // Reported as the SDK-to-server step just before the post.
                        SDKReportManager.StartSDKStepReport(LoginSdk.getInstance().getActivity(), SDKReportCode.g_sSDKTypeLoginToServer, "LoginSdk-VkLogPlatform");
                        // Posts to the check URL plus the VK login path and expects a
                        // LoginServiceResultInfoData reply.
                        TalvilinHttp.getInstance().postReqSyn(URLConfig.g_checkUrl + LoginUrl.g_checkUrlVKLogin
                                , LoginServiceResultInfoData.class, info, new TalvilinHttp.TalvilinHttpJsonCallback<LoginServiceResultInfoData>() {
                                    @Override
                                    public void onError(Throwable e) {
                                        // The error is converted and reported before the listener,
                                        // if there is one, is told.
                                        CommonSdkError error = CommonSdkError.getError(e);
                                        //失败回调
                                        SDKReportManager.StartSDKStepReport(LoginSdk.getInstance().getActivity(), SDKReportCode.g_sSDKTypeLoginSDKToClientErr, "LoginSdk-VkLogPlatformerror:" + error);
                                        if (loginListener != null) {
                                            loginListener.onError(error);
                                        }
                                    }

                                    @Override
                                    public void onSuccess(LoginServiceResultInfoData data) {
                                        // Before delivery, the server result is filled from the VK
                                        // profile: last name as family name, the first and last
                                        // names joined with no separator as full name (e.g. Ivan
                                        // and Petrov give IvanPetrov), and the VK user id as text
                                        // as platformId.
                                        SDKReportManager.StartSDKStepReport(LoginSdk.getInstance().getActivity(), SDKReportCode.g_sSDKTypeLoginServerToSDK, "LoginSdk-VkLogPlatform");
                                        //成功回调
                                        if (loginListener != null) {
                                            data.avatar = "";
                                            data.familyName = vkuser.getLastName();
                                            data.firstName = vkuser.getFirstName();
                                            data.fullName = vkuser.getFirstName() + vkuser.getLastName();
                                            data.platformId = String.valueOf(vkuser.getId());

                                            loginListener.onSuccess(data);
                                        }
                                    }
                                });
                    }

                    @Override
                    public void fail(Exception e) {
                        // A failed users.get call is reported and passed on as an error, and the
                        // server is not contacted.
                        SDKReportManager.StartSDKStepReport(LoginSdk.getInstance().getActivity(), SDKReportCode.g_sSDKTypeLoginSDKToClientErr, "LoginSdk-VkLogPlatformerror:" + CommonSdkError.getError(e));
                        if (loginListener != null) {
                            loginListener.onError(CommonSdkError.getError(e));
                        }
                    }
                });
            }

            @Override
            public void onLoginFailed(int i) {
                // Builds a VK_ERROR error that carries the code VK gave for the failed
                // authorization, reports it, and hands the listener the result of getError applied
                // to that error.
                CommonSdkError error = CommonSdkError.getError(SDKErr.VK_ERROR);
                error.setCommonErrorCode(i);
                error.setCommonErrorMsg("VK 登陆失败");
                SDKReportManager.StartSDKStepReport(LoginSdk.getInstance().getActivity(), SDKReportCode.g_sSDKTypeLoginSDKToClientErr, "LoginSdk-VkLogPlatformerror:" + error);
                if (loginListener != null) {
                    loginListener.onError(CommonSdkError.getError(error));
                }
            }
        })) {
            // Not a VK result: it belongs to another request and is left alone.
        }
    }

    @Override
    public void requestPhoneCode(ReqPhoneMsgData reqPhoneData, LoginSdk.LoginListener loginListener) {

    }

    @Override
    public void requestGraphCode(ReqPhoneMsgData reqPhoneData, LoginSdk.LoginListener loginListener) {

    }

    /**
     * Turns the users.get reply into VKUser objects by reading the response array and parsing each
     * entry in order.
     */
    private static class ResponseApiParser implements VKApiResponseParser<List<VKUser>> {

        @Override
        public List<VKUser> parse(String response) throws VKApiException {
            try {
                JSONArray users = new JSONObject(response).getJSONArray("response");
                ArrayList<VKUser> userList = new ArrayList<>(users.length());
                for (int i = 0; i < users.length(); i++) {
                    userList.add(VKUser.parse(users.getJSONObject(i)));
                }
                return userList;
            } catch (JSONException e) {
                // Any JSONException, whether from the outer object or from one entry missing a
                // field, discards the whole list and returns null, which the success callback
                // treats as no user.
                e.printStackTrace();
            }
            return null;
        }
    }
}
