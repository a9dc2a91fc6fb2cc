/*
 * Bridges a Unity game to the login SDK. Each public static request method takes a JSON string
 * from Unity, parses it with Gson into a request object and passes it to the LoginSdk singleton
 * with a LoginListener. The listener turns the reply into JSON, tags it with the request's msgId
 * through addMsgId, and sends it back by calling the matching on...Succ or on...Fail method, which
 * forwards it under that name to sendMessage2Unity. A reply counts as success only on code 200, or
 * on SDKErr.NONE for third-party logout. Any other code becomes an SDK_PHP_MSG_ERROR carrying the
 * server's code and message. IsSDKSupport alone returns its answer directly as a string.
 */
package com.talvilin.loginlibrary.unity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.talvilin.commonsdk.config.PlatformConfig;
import com.talvilin.commonsdk.config.SDKErr;
import com.talvilin.commonsdk.data.ServiceRequestBase;
import com.talvilin.commonsdk.error.CommonSdkError;
import com.talvilin.commonsdk.report.SDKReportCode;
import com.talvilin.commonsdk.report.SDKReportManager;
import com.talvilin.commonsdk.unity.BaseUnityMsgManager;
import com.talvilin.loginlibrary.LoginSdk;
import com.talvilin.loginlibrary.data.LoginServiceRequestBaseData;
import com.talvilin.loginlibrary.data.LoginServiceResultInfoData;
import com.talvilin.loginlibrary.data.ReqBindData;
import com.talvilin.loginlibrary.data.ReqLoginTalvilinData;
import com.talvilin.loginlibrary.data.ReqPhoneMsgData;
import com.solvevex.baseLibrary.log.AppLog;

public class LoginUnityMsgManager extends BaseUnityMsgManager {

    /**
     * Log tag for every AppLog call here, also passed as the step label when RequestLoginThird
     * starts its client-login report.
     */
    private static final String TAG = "LoginUnityMsgManager";

    //判断当前SDK是否支持
    public static String IsSDKSupport(String req_data) {
        // Starts as false, so a Throwable from parsing or from the support check yields "false";
        // the caller gets the text "true" or "false" as the return value, with no Unity message.
        boolean b = false;
        try {
            Gson gson = new Gson();
            // Gson returns null for null or empty input, and that null is handed on to LoginSdk
            // unchecked.
            LoginServiceRequestBaseData obj = gson.fromJson(req_data, LoginServiceRequestBaseData.class);
            b = LoginSdk.getInstance().IsSDKSupport(obj);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return String.valueOf(b);
    }

    /**
     * Auto-login: parses a LoginServiceRequestBaseData and reports through the same
     * onLoginTalvilinSucc/onLoginTalvilinFail pair as RequestLoginTalvilin, so Unity tells the two
     * apart only by msgId.
     */
    public static void RequestAutoLogin(String reqData) {
        try {
            Gson gson = new Gson();
            final LoginServiceRequestBaseData loginRequestBaseData = gson.fromJson(reqData, LoginServiceRequestBaseData.class);
            // Dereferences the parsed object before the SDK call, so null or empty reqData (which
            // Gson maps to null) throws here and ends in the catch block's GAME_DATA_ERROR instead
            // of reaching LoginSdk.
            AppLog.e(TAG, "-----------------", loginRequestBaseData.toString());
            LoginSdk.getInstance().RequestAutoLogin(loginRequestBaseData, new LoginSdk.LoginListener() {
                @Override
                public void onSuccess(LoginServiceResultInfoData result) {
                    // Only the literal code 200 counts as success; any other code in an onSuccess
                    // reply still becomes a failure message.
                    if (result.code == 200) {
                        // Serializes only the payload in result.result, not the wrapper's code or
                        // msg, and then adds msgId to that JSON.
                        String json = gson.toJson(result.result);
                        json = addMsgId(json, loginRequestBaseData.msgId);
                        onLoginTalvilinSucc(json);
                    } else {
                        // Takes the SDK_PHP_MSG_ERROR template and overwrites its code and message
                        // with the server's, so Unity sees the server values, e.g. code 401 with
                        // its msg, not the template's.
                        CommonSdkError commonSdkError = CommonSdkError.getError(SDKErr.SDK_PHP_MSG_ERROR);
                        commonSdkError.setCommonErrorCode(result.code);
                        commonSdkError.setCommonErrorMsg(result.msg);

                        String resultStr = addMsgId(commonError2Result(commonSdkError).toJsonString(), loginRequestBaseData.msgId);
                        onLoginTalvilinFail(resultStr);
                    }
                }

                @Override
                public void onError(CommonSdkError e) {
                    // SDK-side errors pass through commonError2Result unchanged apart from adding
                    // msgId.
                    String resultStr = addMsgId(commonError2Result(e).toJsonString(), loginRequestBaseData.msgId);
                    onLoginTalvilinFail(resultStr);
                }
            });
        } catch (Throwable t) {
            t.printStackTrace();
            // The catch path sends GAME_DATA_ERROR without a msgId, because the request may not
            // have parsed. It covers parsing and the LoginSdk call, and covers listener code only
            // if LoginSdk runs the listener on this thread before returning.
            onLoginTalvilinFail(commonError2Result(CommonSdkError.getError(SDKErr.GAME_DATA_ERROR)).toJsonString());
        }
    }


    /**
     * Binds an account using ReqBindData. Nothing reads obj before the LoginSdk call, so a null
     * parse result is passed to RequestBind; obj.msgId is read only inside the callbacks.
     */
    public static void RequestBind(String reqData) {
        try {
            Gson gson = new Gson();
            ReqBindData obj = gson.fromJson(reqData, ReqBindData.class);

            LoginSdk.getInstance().RequestBind(obj, new LoginSdk.LoginListener() {



                @Override
                public void onSuccess(LoginServiceResultInfoData result) {
                    if (result.code == 200) {
                        String json = gson.toJson(result.result);
                        json = addMsgId(json, obj.msgId);
                        // Logs the outgoing JSON at error level before it is sent; the non-200 and
                        // onError branches log their payloads the same way.
                        AppLog.e(TAG, "-------RequestBind------11------->", json);
                        onBindSucc(json);
                    } else {
                        AppLog.e(TAG, "-------RequestBind------22------->", result);
                        CommonSdkError commonSdkError = CommonSdkError.getError(SDKErr.SDK_PHP_MSG_ERROR);
                        commonSdkError.setCommonErrorCode(result.code);
                        commonSdkError.setCommonErrorMsg(result.msg);
                        String resultErr = addMsgId(commonError2Result(commonSdkError).toJsonString(), obj.msgId);
                        onBindFail(resultErr);
                    }
                }

                @Override
                public void onError(CommonSdkError e) {
                    String resultErr = addMsgId(commonError2Result(e).toJsonString(), obj.msgId);
                    AppLog.e(TAG, "-------RequestBind------33------->", resultErr);
                    onBindFail(resultErr);
                }
            });
        } catch (Throwable t) {
            t.printStackTrace();
            String result = commonError2Result(CommonSdkError.getError(SDKErr.GAME_DATA_ERROR)).toJsonString();
            onBindFail(result);
        }
    }

    /**
     * Sends a login request built from ReqLoginTalvilinData. Replies go through
     * onLoginTalvilinSucc and onLoginTalvilinFail, the same callbacks RequestAutoLogin uses.
     */
    public static void RequestLoginTalvilin(String reqData) {
        try {
            Gson gson = new Gson();
            ReqLoginTalvilinData obj = gson.fromJson(reqData, ReqLoginTalvilinData.class);
            LoginSdk.getInstance().RequestloginTalvilin(obj, new LoginSdk.LoginListener() {
                @Override
                public void onSuccess(LoginServiceResultInfoData result) {
                    // As in RequestAutoLogin, only code 200 is forwarded as success.
                    if (result.code != 200) {
                        CommonSdkError commonSdkError = CommonSdkError.getError(SDKErr.SDK_PHP_MSG_ERROR);
                        commonSdkError.setCommonErrorCode(result.code);
                        commonSdkError.setCommonErrorMsg(result.msg);
                        // Failure is sent and the method returns early, so the success JSON below
                        // is built only for code 200.
                        onLoginTalvilinFail(addMsgId(commonError2Result(commonSdkError).toJsonString(), obj.msgId));
                        return;
                    }
                    // Serializes only result.result and adds the msgId, just as the auto-login
                    // success path does.
                    String resultOK = gson.toJson(result.result);
                    resultOK = addMsgId(resultOK, obj.msgId);
                    onLoginTalvilinSucc(resultOK);
                }

                @Override
                public void onError(CommonSdkError e) {
                    String resultErr = commonError2Result(e).toJsonString();
                    resultErr = addMsgId(resultErr, obj.msgId);
                    onLoginTalvilinFail(resultErr);
                }
            });
        } catch (Throwable t) {
            t.printStackTrace();
            String result = commonError2Result(CommonSdkError.getError(SDKErr.GAME_DATA_ERROR)).toJsonString();
            onLoginTalvilinFail(result);
        }
    }

    /**
     * Third-party login: the only flow that starts an SDK step report, and the only one that adds
     * profile fields to the success JSON.
     */
    public static void RequestLoginThird(String reqData) {
        try {

            // Runs before reqData is parsed, so the client-login step is reported even when
            // parsing fails and onLoginThirdFail is sent.
            SDKReportManager.StartSDKStepReport(LoginSdk.getInstance().getActivity(), SDKReportCode.g_sClientLogin,  TAG);

            Gson gson = new Gson();
            final LoginServiceRequestBaseData obj = gson.fromJson(reqData, LoginServiceRequestBaseData.class);
            AppLog.e(TAG, "-----------------", obj.toString());
            LoginSdk.getInstance().RequestLoginThird(obj, new LoginSdk.LoginListener() {
                @Override
                public void onSuccess(LoginServiceResultInfoData result) {
                    if (result.code == 200) {
                        AppLog.e(TAG, "---RequestLoginThird------>", result.toString());
                        // Builds the base JSON from result.result plus msgId; the profile fields
                        // below come from the result wrapper itself, not from its payload.
                        String resultOK = gson.toJson(result.result);
                        resultOK = addMsgId(resultOK, obj.msgId);
                        if (result instanceof LoginServiceResultInfoData) {
                            LoginServiceResultInfoData infoData = result;
                            // Each field is added through addParam only when non-empty, so a null
                            // or "" value leaves its key out and does not write a blank entry.
                            if (!TextUtils.isEmpty(infoData.avatar)) {
                                resultOK = addParam(resultOK, "avatar", infoData.avatar);
                            }
                            if (!TextUtils.isEmpty(infoData.familyName)) {
                                resultOK = addParam(resultOK, "familyName", infoData.familyName);
                            }
                            if (!TextUtils.isEmpty(infoData.firstName)) {
                                resultOK = addParam(resultOK, "firstName", infoData.firstName);
                            }
                            if (!TextUtils.isEmpty(infoData.fullName)) {
                                resultOK = addParam(resultOK, "fullName", infoData.fullName);
                            }
                            // platformId is added last of the five fields; all additions happen
                            // after msgId, on the same JSON string.
                            if (!TextUtils.isEmpty(infoData.platformId)) {
                                resultOK = addParam(resultOK, "platformId", infoData.platformId);
                            }
                        }
                        // Sends to onLoginThirdSucc, a separate pair from the Talvilin login
                        // callbacks.
                        onLoginThirdSucc(resultOK);
                    } else {
                        CommonSdkError commonSdkError = CommonSdkError.getError(SDKErr.SDK_PHP_MSG_ERROR);
                        commonSdkError.setCommonErrorCode(result.code);
                        commonSdkError.setCommonErrorMsg(result.msg);
                        String resultErr = addMsgId(commonError2Result(commonSdkError).toJsonString(), obj.msgId);
                        onLoginThirdFail(resultErr);
                    }
                }

                @Override
                public void onError(CommonSdkError e) {
                    String resultErr = commonError2Result(e).toJsonString();
                    resultErr = addMsgId(resultErr, obj.msgId);
                    onLoginThirdFail(resultErr);
                }
            });
        } catch (Throwable t) {
            t.printStackTrace();
            String result = commonError2Result(CommonSdkError.getError(SDKErr.GAME_DATA_ERROR)).toJsonString();
            onLoginThirdFail(result);
        }
    }

    /**
     * Third-party logout: its success check and payload handling differ from the other request
     * methods, as the onSuccess branch shows.
     */
    public static void RequestLogoutThird(String reqData) {
        try {
            Gson gson = new Gson();
            final LoginServiceRequestBaseData obj = gson.fromJson(reqData, LoginServiceRequestBaseData.class);
            AppLog.e(TAG, "-----------------", obj.toString());
            LoginSdk.getInstance().RequestLogoutThird(obj, new LoginSdk.LoginListener() {
                @Override
                public void onSuccess(LoginServiceResultInfoData result) {
                    // Compares against SDKErr.NONE's code instead of 200; the else branch still
                    // wraps any other code as SDK_PHP_MSG_ERROR.
                    if (result.code == SDKErr.NONE.getCode()) {
                        // Platforms hand either the error's JSON text or the CommonSdkError itself;
                        // both reach Unity as JSON. A null result.result throws at this point.
                        String json = result.result instanceof CommonSdkError ? ((CommonSdkError) result.result).toJson() : result.result.toString();
                        json = addMsgId(json, obj.msgId);
                        onLogoutThirdSucc(json);
                    } else {
                        CommonSdkError commonSdkError = CommonSdkError.getError(SDKErr.SDK_PHP_MSG_ERROR);
                        commonSdkError.setCommonErrorCode(result.code);
                        commonSdkError.setCommonErrorMsg(result.msg);
                        // Failure JSON carries msgId just as the success JSON does, so Unity can
                        // match either outcome to its request.
                        String resultErr = addMsgId(commonError2Result(commonSdkError).toJsonString(), obj.msgId);
                        onLogoutThirdFail(resultErr);
                    }
                }

                @Override
                public void onError(CommonSdkError e) {
                    String resultErr = commonError2Result(e).toJsonString();
                    resultErr = addMsgId(resultErr, obj.msgId);

                    onLogoutThirdFail(resultErr);
                }
            });



        } catch (Throwable t) {
            t.printStackTrace();
            String result = commonError2Result(CommonSdkError.getError(SDKErr.GAME_DATA_ERROR)).toJsonString();
            onLogoutThirdFail(result);
        }
    }

    /**
     * Unbinding takes the same ReqBindData shape as RequestBind and follows the same flow, sending
     * to the onUnBind pair.
     */
    public static void RequestUnBind(String reqData) {
        try {
            final Gson gson = new Gson();
            final ReqBindData obj = gson.fromJson(reqData, ReqBindData.class);
            LoginSdk.getInstance().RequestUnBind(obj, new LoginSdk.LoginListener() {
                @Override
                public void onSuccess(LoginServiceResultInfoData result) {
                    if (result.code == 200) {

                        // Serialized with the gson created above, which the anonymous listener
                        // captures; no new parser is made per callback.
                        String json = gson.toJson(result.result);
                        json = addMsgId(json, obj.msgId);
                        AppLog.e(TAG, "-------RequestUnBind------111------->", json);
                        onUnBindSucc(json);

                    } else {
                        CommonSdkError commonSdkError = CommonSdkError.getError(SDKErr.SDK_PHP_MSG_ERROR);
                        commonSdkError.setCommonErrorCode(result.code);
                        commonSdkError.setCommonErrorMsg(result.msg);
                        String resultErr = addMsgId(commonError2Result(commonSdkError).toJsonString(), obj.msgId);
                        AppLog.e(TAG, "-------RequestUnBind------222------->", resultErr);
                        onUnBindFail(resultErr);
                    }
                }

                @Override
                public void onError(CommonSdkError e) {
                    String resultErr = commonError2Result(e).toJsonString();
                    resultErr = addMsgId(resultErr, obj.msgId);
                    AppLog.e(TAG, "-------RequestUnBind------333------->", resultErr);
                    onUnBindFail(resultErr);
                }
            });
        } catch (Throwable t) {
            t.printStackTrace();
            String result = commonError2Result(CommonSdkError.getError(SDKErr.GAME_DATA_ERROR)).toJsonString();
            onUnBindFail(result);
        }
    }

    /**
     * Cancels a pending user deletion. It uses the plain ServiceRequestBase, whose msgId is the
     * only field this method reads.
     */
    public static void RequestUserCancelDel(String reqData) {
        try {
            final Gson gson = new Gson();
            final ServiceRequestBase obj = gson.fromJson(reqData, ServiceRequestBase.class);
            LoginSdk.getInstance().RequestUserCancelDel(obj, new LoginSdk.LoginListener() {
                @Override
                public void onSuccess(LoginServiceResultInfoData result) {
                    if (result.code == 200) {

                        String json = gson.toJson(result.result);
                        json = addMsgId(json, obj.msgId);
                        AppLog.e(TAG, "-------RequestUserCancelDel------111------->", json);
                        // Success payload goes to onUserCancelDelSucc. Failure paths log and then
                        // send to onUserCancelDelFail.
                        onUserCancelDelSucc(json);

                    } else {
                        CommonSdkError commonSdkError = CommonSdkError.getError(SDKErr.SDK_PHP_MSG_ERROR);
                        commonSdkError.setCommonErrorCode(result.code);
                        commonSdkError.setCommonErrorMsg(result.msg);
                        String resultErr = addMsgId(commonError2Result(commonSdkError).toJsonString(), obj.msgId);
                        AppLog.e(TAG, "-------RequestUserCancelDel------222------->", resultErr);
                        onUserCancelDelFail(resultErr);
                    }
                }

                @Override
                public void onError(CommonSdkError e) {
                    String resultErr = commonError2Result(e).toJsonString();
                    resultErr = addMsgId(resultErr, obj.msgId);
                    AppLog.e(TAG, "-------RequestUserCancelDel------333------->", resultErr);
                    onUserCancelDelFail(resultErr);
                }
            });



        } catch (Throwable t) {
            t.printStackTrace();
            String result = commonError2Result(CommonSdkError.getError(SDKErr.GAME_DATA_ERROR)).toJsonString();
            onUserCancelDelFail(result);
        }
    }

    /**
     * Requests user deletion with ServiceRequestBase. The flow mirrors RequestUserCancelDel, with
     * replies sent to the onUserDel pair.
     */
    public static void RequestUserDel(String reqData) {
        try {
            final Gson gson = new Gson();
            final ServiceRequestBase obj = gson.fromJson(reqData, ServiceRequestBase.class);
            LoginSdk.getInstance().RequestUserDel(obj, new LoginSdk.LoginListener() {
                @Override
                public void onSuccess(LoginServiceResultInfoData result) {
                    if (result.code == 200) {

                        String json = gson.toJson(result.result);
                        json = addMsgId(json, obj.msgId);
                        AppLog.e(TAG, "-------RequestUserDel------111------->", json);
                        onUserDelSucc(json);

                    } else {
                        CommonSdkError commonSdkError = CommonSdkError.getError(SDKErr.SDK_PHP_MSG_ERROR);
                        commonSdkError.setCommonErrorCode(result.code);
                        commonSdkError.setCommonErrorMsg(result.msg);
                        // As elsewhere, the server's code and msg replace the SDK_PHP_MSG_ERROR
                        // defaults before msgId is added.
                        String resultErr = addMsgId(commonError2Result(commonSdkError).toJsonString(), obj.msgId);
                        AppLog.e(TAG, "-------RequestUserDel------222------->", resultErr);
                        onUserDelFail(resultErr);
                    }
                }

                @Override
                public void onError(CommonSdkError e) {
                    String resultErr = commonError2Result(e).toJsonString();
                    resultErr = addMsgId(resultErr, obj.msgId);
                    AppLog.e(TAG, "-------RequestUserDel------333------->", resultErr);
                    onUserDelFail(resultErr);
                }
            });

        } catch (Throwable t) {
            t.printStackTrace();
            String result = commonError2Result(CommonSdkError.getError(SDKErr.GAME_DATA_ERROR)).toJsonString();
            onUserDelFail(result);
        }
    }

    //极验初始化
    public static void jiyanInit() {
        // Takes no input from Unity, so there is no msgId to attach to either reply.
        try {
            LoginServiceRequestBaseData data = new LoginServiceRequestBaseData();
            // Sets the channel code 21 on a fresh request object; no other field is set.
            data.chanle = 21;
            LoginSdk.getInstance().jiyanInit(data, new LoginSdk.LoginListener() {
                @Override
                public void onSuccess(LoginServiceResultInfoData result) {
                    // Any onSuccess reply counts as success, whatever its code, and sends the
                    // plain text "true" instead of JSON.
                    onJiyanInitSucc("true");
                }

                @Override
                public void onError(CommonSdkError e) {
                    // The error is dropped and only "false" is sent.
                    onJiyanInitFail("false");
                }
            });
        } catch (Throwable t) {
            // A Throwable here is only printed, with no Unity message, unlike the request methods,
            // which send a fail message.
            t.printStackTrace();
        }
    }

    // region------------------------------unity相关------------------------------------
    public static void onBindFail(String json) {
        // Each callback below passes its own method name as the Unity message name, so changing
        // the string changes which message Unity receives.
        sendMessage2Unity("onBindFail", json);
    }

    public static void onBindSucc(String json) {
        sendMessage2Unity("onBindSucc", json);
    }

    public static void onGraphCodeFail(String json) {
        // Used by requestGraphCode on a non-200 code, on an SDK error and on a parse or call
        // failure.
        sendMessage2Unity("onGraphCodeFail", json);
    }

    public static void onGraphCodeSucc(String json) {
        sendMessage2Unity("onGraphCodeSucc", json);
    }

    public static void onJiyanInitFail(String json) {
        // Receives "false" from jiyanInit, not error JSON.
        sendMessage2Unity("onJiyanInitFail", json);
    }

    public static void onJiyanInitSucc(String json) {
        sendMessage2Unity("onJiyanInitSucc", json);
    }

    public static void onLoginTalvilinFail(String json) {
        // Shared by RequestAutoLogin and RequestLoginTalvilin.
        sendMessage2Unity("onLoginTalvilinFail", json);
    }

    /**
     * Unlike the rest of the class, an instance override. It runs the base class's handling first
     * and then forwards privacy consent to LoginSdk for channels 19 and 8.
     */
    @Override
    public void doAgreePrivacyPolicy() {
        super.doAgreePrivacyPolicy();
        AppLog.e(TAG, "------doAgreePrivacyPolicy-------");

        try {
            // One request object is reused for both calls, so it holds chanle 19 for the first
            // call and is then changed to 8 before the second.
            LoginServiceRequestBaseData data = new LoginServiceRequestBaseData();
            data.chanle = 19;
            LoginSdk.getInstance().agreePrivacyPolicy(data);

            // Runs only if the first call returned normally; both calls share one try, so a
            // Throwable from the channel-19 call skips channel 8.
            data.chanle = 8;
            LoginSdk.getInstance().agreePrivacyPolicy(data);
        } catch (Throwable t) {
            t.printStackTrace();
        }

    }

    public static void onLoginTalvilinSucc(String json) {
        sendMessage2Unity("onLoginTalvilinSucc", json);
    }

    public static void onLoginThirdFail(String json) {
        // Receives both server errors and parse failures from RequestLoginThird.
        sendMessage2Unity("onLoginThirdFail", json);
    }

    public static void onLoginThirdSucc(String json) {
        sendMessage2Unity("onLoginThirdSucc", json);
    }

    public static void onLogoutThirdFail(String json) {
        sendMessage2Unity("onLogoutThirdFail", json);
    }

    public static void onLogoutThirdSucc(String json) {
        // Receives the CommonSdkError-or-text payload built in RequestLogoutThird, with msgId
        // added.
        sendMessage2Unity("onLogoutThirdSucc", json);
    }

    public static void onPhoneCodeFail(String json) {
        sendMessage2Unity("onPhoneCodeFail", json);
    }

    public static void onPhoneCodeSucc(String json) {
        // Success path of requestPhoneCode; the JSON is result.result plus msgId.
        sendMessage2Unity("onPhoneCodeSucc", json);
    }

    public static void onUnBindFail(String json) {
        sendMessage2Unity("onUnBindFail", json);
    }

    public static void onUnBindSucc(String json) {
        // Fed only by RequestUnBind's code-200 branch.
        sendMessage2Unity("onUnBindSucc", json);
    }

    public static void onUserCancelDelFail(String json) {
        sendMessage2Unity("onUserCancelDelFail", json);
    }

    public static void onUserCancelDelSucc(String json) {
        // Fed only by RequestUserCancelDel's code-200 branch.
        sendMessage2Unity("onUserCancelDelSucc", json);
    }

    public static void onUserDelFail(String json) {
        sendMessage2Unity("onUserDelFail", json);
    }

    public static void onUserDelSucc(String json) {
        // Fed only by RequestUserDel's code-200 branch.
        sendMessage2Unity("onUserDelSucc", json);
    }
    // endregion unity相关

    //获取极验参数
    public static void requestGraphCode(String reqData) {
        // Gets the graph-code parameters: parses ReqPhoneMsgData, forces the phone channel, and
        // replies through the onGraphCode pair.
        try {
            final Gson gson = new Gson();
            final ReqPhoneMsgData obj = gson.fromJson(reqData, ReqPhoneMsgData.class);
            // Overwrites whatever chanle the JSON carried with the PHONE platform type code, so
            // Unity cannot choose the channel. A null parse result throws here and is reported as
            // GAME_DATA_ERROR.
            obj.chanle = PlatformConfig.PlatformConfigEnum.PHONE.getTypeCode();
            LoginSdk.getInstance().requestGraphCode(obj, new LoginSdk.LoginListener() {
                @Override
                public void onSuccess(LoginServiceResultInfoData result) {
                    if (result.code == 200) {
                        // Serializes, tags and sends in one expression, with the same payload
                        // shape as the other code-200 branches.
                        onGraphCodeSucc(addMsgId(gson.toJson(result.result), obj.msgId));
                    } else {
                        CommonSdkError commonSdkError = CommonSdkError.getError(SDKErr.SDK_PHP_MSG_ERROR);
                        commonSdkError.setCommonErrorCode(result.code);
                        commonSdkError.setCommonErrorMsg(result.msg);
                        onGraphCodeFail(addMsgId(commonError2Result(commonSdkError).toJsonString(), obj.msgId));
                    }
                }

                @Override
                public void onError(CommonSdkError e) {
                    String result = commonError2Result(e).toJsonString();
                    result = addMsgId(result, obj.msgId);
                    // On error this handler reports through onGraphCodeFail, as the non-200 branch
                    // and the catch block below do.
                    onGraphCodeFail(result);
                }
            });
        } catch (Throwable t) {
            t.printStackTrace();
            String result = commonError2Result(CommonSdkError.getError(SDKErr.GAME_DATA_ERROR)).toJsonString();
            onGraphCodeFail(result);
        }
    }

    public static void requestPhoneCode(String reqData) {
        // Requests a phone verification code using the same request type and forced phone channel
        // as requestGraphCode, but replies through the onPhoneCode pair.
        try {
            final Gson gson = new Gson();
            final ReqPhoneMsgData obj = gson.fromJson(reqData, ReqPhoneMsgData.class);
            // As in requestGraphCode, the channel comes from PlatformConfig, not from reqData, and
            // a null parse throws here into the catch.
            obj.chanle = PlatformConfig.PlatformConfigEnum.PHONE.getTypeCode();
            LoginSdk.getInstance().requestPhoneCode(obj, new LoginSdk.LoginListener() {
                @Override
                public void onSuccess(LoginServiceResultInfoData result) {
                    if (result.code == 200) {
                        onPhoneCodeSucc(addMsgId(gson.toJson(result.result), obj.msgId));
                    } else {
                        CommonSdkError commonSdkError = CommonSdkError.getError(SDKErr.SDK_PHP_MSG_ERROR);
                        commonSdkError.setCommonErrorCode(result.code);
                        commonSdkError.setCommonErrorMsg(result.msg);
                        onPhoneCodeFail(addMsgId(commonError2Result(commonSdkError).toJsonString(), obj.msgId));
                    }
                }

                @Override
                public void onError(CommonSdkError e) {
                    String result = commonError2Result(e).toJsonString();
                    result = addMsgId(result, obj.msgId);
                    // SDK errors reach Unity as onPhoneCodeFail with msgId, the same as non-200
                    // server replies.
                    onPhoneCodeFail(result);
                }
            });
        } catch (Throwable t) {
            t.printStackTrace();
            String result = commonError2Result(CommonSdkError.getError(SDKErr.GAME_DATA_ERROR)).toJsonString();
            // Parse or call failures send GAME_DATA_ERROR without msgId, as in every other request
            // method.
            onPhoneCodeFail(result);
        }
    }
}
