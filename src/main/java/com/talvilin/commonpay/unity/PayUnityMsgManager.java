/*
 * Bridges JSON requests from Unity to the PaySDK singleton and sends the results back as Unity
 * messages. Each request method parses its string with Gson into a request type and calls the
 * matching PaySDK method with an anonymous PayListener. That listener answers through one of the
 * paired success or fail helpers at the bottom. Any Throwable thrown while parsing or calling is
 * caught. The four asynchronous requests then send a GAME_DATA_ERROR failure and log a catch-error
 * step report, while IsSDKSupport just answers false.
 */
package com.talvilin.commonpay.unity;

import com.google.gson.Gson;
import com.talvilin.commonpay.PaySDK;
import com.talvilin.commonpay.data.PayResultData;
import com.talvilin.commonpay.data.ReqCancelSubscribelData;
import com.talvilin.commonpay.data.ReqPayBaseData;
import com.talvilin.commonpay.data.ReqPayInfoData;
import com.talvilin.commonpay.data.ReqProductInfoData;
import com.talvilin.commonpay.data.ReqSubscribeInfoData;
import com.talvilin.commonsdk.config.SDKErr;
import com.talvilin.commonsdk.error.CommonSdkError;
import com.talvilin.commonsdk.report.SDKReportCode;
import com.talvilin.commonsdk.report.SDKReportManager;
import com.talvilin.commonsdk.unity.BaseUnityMsgManager;
import com.solvevex.baseLibrary.log.AppLog;

public class PayUnityMsgManager extends BaseUnityMsgManager {
    private static final String TAG = "PayUnityMsgManager";


    /**------------客户端支付相关------------**/

    public static String IsSDKSupport(String data) {
        // Unlike the other requests, this one answers synchronously. The boolean from PaySDK comes
        // back as the string "true" or "false", and malformed JSON or any other Throwable gives
        // "false".
        try {
            Gson gson = new Gson();
            ReqPayBaseData reqPayInfoData = gson.fromJson(data, ReqPayBaseData.class);
            return String.valueOf(PaySDK.getInstance().IsSDKSupport(reqPayInfoData));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return String.valueOf(false);
        }
    }

    /**
     * Results arrive later through the listener. The product data goes to onGetProductSucc and
     * failures go to onGetProductFail.
     */
    public static void RequestProductsInfo(String data) {
        try {
            Gson gson = new Gson();
            ReqProductInfoData reqProductInfoData = gson.fromJson(data, ReqProductInfoData.class);

            PaySDK.getInstance().RequestProductsInfo(reqProductInfoData, new PaySDK.PayListener() {
                @Override
                public void onSuccess(PayResultData data) {
                    // Only the inherited result field is forwarded, as its toString text, not the
                    // whole PayResultData as JSON.
                    onGetProductSucc(data.result.toString());
                }

                @Override
                public void onError(CommonSdkError error) {
                    // Listener errors are serialized with CommonSdkError.toJson directly, while
                    // the catch block wraps its error through commonError2Result, so the two
                    // failure payloads are built by different paths.
                    onGetProductFail(error.toJson());
                }
            });

        } catch (Throwable throwable) {
            throwable.printStackTrace();
            CommonSdkError error = CommonSdkError.getError(SDKErr.GAME_DATA_ERROR);
            onGetProductFail(BaseUnityMsgManager.commonError2Result(error).toJsonString());

            SDKReportManager.StartSDKStepReport(PaySDK.getInstance().getActivity(), SDKReportCode.g_sSDKCatchError, throwable.getMessage());
        }
    }

    public static void RequestPay(String data) {
        try {
            Gson gson = new Gson();
            final ReqPayInfoData reqPayInfoData = gson.fromJson(data, ReqPayInfoData.class);
            // The raw request JSON is reported only after parsing succeeds, so unparsable input
            // skips this report and reaches the catch-error report instead.
            SDKReportManager.StartSDKStepReport(PaySDK.getInstance().getActivity(), SDKReportCode.g_sSDKClientPay, data);

            PaySDK.getInstance().RequestPay(reqPayInfoData, new PaySDK.PayListener() {
                @Override
                public void onSuccess(PayResultData data) {
                    int code = data.code;
                    // A success callback counts as a success only when code is 200. Any other
                    // code, for example 500, becomes an SDK_PHP_MSG_ERROR sent to onPayFail, and
                    // that payload carries no msgId.
                    if (code == 200) {
                        onPaySucc(new Gson().toJson(data));
                    } else {
                        CommonSdkError commonSdkError = CommonSdkError.getError(SDKErr.SDK_PHP_MSG_ERROR);
                        onPayFail(BaseUnityMsgManager.commonError2Result(commonSdkError).toJsonString());
                    }
                }

                @Override
                public void onError(CommonSdkError error) {
                    // addMsgId attaches the request's msgId so the receiver can match this failure
                    // to its request. reqPayInfoData is final so the anonymous listener can
                    // capture it.
                    onPayFail(BaseUnityMsgManager.addMsgId(BaseUnityMsgManager.commonError2Result(error).toJsonString(), reqPayInfoData.msgId));
                }
            });
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            CommonSdkError error = CommonSdkError.getError(SDKErr.GAME_DATA_ERROR);
            // No msgId is added here, because the request may never have been parsed.
            onPayFail(BaseUnityMsgManager.commonError2Result(error).toJsonString());

            SDKReportManager.StartSDKStepReport(PaySDK.getInstance().getActivity(), SDKReportCode.g_sSDKCatchError,
                    data + ", throwable.getMessage(): " + throwable.getMessage());
        }
    }

    public static void CancelSubscribe(String data) {
        //取消订阅，回调不带 msgId
        try {
            Gson gson = new Gson();
            ReqCancelSubscribelData reqCancelSubscribelData = gson.fromJson(data, ReqCancelSubscribelData.class);
            PaySDK.getInstance().CancelSubscribe(reqCancelSubscribelData, new PaySDK.PayListener() {
                @Override
                public void onError(CommonSdkError error) {
                    onCancelSubscribeFail(error.toJson());
                }

                @Override
                public void onSuccess(PayResultData data) {
                    onCancelSubscribeSucc(new Gson().toJson(data));
                }
            });

        } catch (Throwable e) {
            e.printStackTrace();
            CommonSdkError error = CommonSdkError.getError(SDKErr.GAME_DATA_ERROR);
            onCancelSubscribeFail(BaseUnityMsgManager.commonError2Result(error).toJsonString());

            SDKReportManager.StartSDKStepReport(PaySDK.getInstance().getActivity(), SDKReportCode.g_sSDKCatchError, e.getMessage());
        }
    }

    public static void RequestSubscribe(String data) {
        // This step report is sent before parsing and without the request data, so it fires even
        // for input that later fails.
        SDKReportManager.StartSDKStepReport(PaySDK.getInstance().getActivity(), SDKReportCode.g_sSDKClientPay);
        try {
            final Gson gson = new Gson();
            final ReqSubscribeInfoData reqSubscribeInfoData = gson.fromJson(data, ReqSubscribeInfoData.class);

            PaySDK.getInstance().RequestSubscribe(reqSubscribeInfoData, new PaySDK.PayListener() {
                @Override
                public void onSuccess(PayResultData data) {
                    onSubscribeSucc(new Gson().toJson(data));
                }

                @Override
                public void onError(CommonSdkError error) {
                    onSubscribeFail(error.toJson());
                }
            });

        } catch (Throwable e) {
            e.printStackTrace();
            CommonSdkError error = CommonSdkError.getError(SDKErr.GAME_DATA_ERROR);
            onSubscribeFail(BaseUnityMsgManager.commonError2Result(error).toJsonString());

            SDKReportManager.StartSDKStepReport(PaySDK.getInstance().getActivity(), SDKReportCode.g_sSDKCatchError, e.getMessage());
        }
    }


    /**------------------------调用U3D方法相关----------------------**/

    public static void onCancelSubscribeFail(String errInfo) {
        // The callback name delivered to Unity is the string passed to sendMessage2Unity, not the
        // Java method name. Each of these eight helpers passes its own method name as that string.
        sendMessage2Unity("onCancelSubscribeFail", errInfo);
    }

    public static void onCancelSubscribeSucc(String orderInfo) {
        sendMessage2Unity("onCancelSubscribeSucc", orderInfo);
    }

    public static void onGetProductFail(String errInfo) {
        sendMessage2Unity("onGetProductFail", errInfo);
    }

    public static void onGetProductSucc(String productInfo) {
        sendMessage2Unity("onGetProductSucc", productInfo);
    }

    public static void onPayFail(String errInfo) {
        sendMessage2Unity("onPayFail", errInfo);
    }

    public static void onPaySucc(String orderInfo) {
        sendMessage2Unity("onPaySucc", orderInfo);
    }

    public static void onSubscribeFail(String errInfo) {
        sendMessage2Unity("onSubscribeFail", errInfo);
    }

    public static void onSubscribeSucc(String subscribeInfo) {
        sendMessage2Unity("onSubscribeSucc", subscribeInfo);
    }

    /**
     * Runs the base privacy-policy handling first, then forwards consent to PaySDK with a new
     * request whose other fields keep their defaults. Any Throwable is only printed.
     */
    @Override
    public void doAgreePrivacyPolicy() {
        super.doAgreePrivacyPolicy();
        AppLog.e(TAG, "------doAgreePrivacyPolicy-------");
        try {
            ReqPayBaseData reqPayData = new ReqPayBaseData();
            // The channel is fixed at 8 here instead of coming from a Unity request.
            reqPayData.chanle = 8;
            PaySDK.getInstance().agreePrivacyPolicy(reqPayData);

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
