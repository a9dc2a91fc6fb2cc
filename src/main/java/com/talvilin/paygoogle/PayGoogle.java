package com.talvilin.paygoogle;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.gson.Gson;
import com.talvilin.commonpay.PayBasePlatform;
import com.talvilin.commonpay.PaySDK;
import com.talvilin.commonpay.config.PayUrl;
import com.talvilin.commonpay.data.PayCreateResultData;
import com.talvilin.commonpay.data.PayResultData;
import com.talvilin.commonpay.data.ReqCancelSubscribelData;
import com.talvilin.commonpay.data.ReqPayInfoData;
import com.talvilin.commonpay.data.ReqProductInfoData;
import com.talvilin.commonpay.data.ReqSubscribeInfoData;
import com.talvilin.commonsdk.config.SDKErr;
import com.talvilin.commonsdk.config.URLConfig;
import com.talvilin.commonsdk.error.CommonSdkError;
import com.talvilin.commonsdk.http.TalvilinHttp;
import com.talvilin.commonsdk.report.SDKReportCode;
import com.talvilin.commonsdk.report.SDKReportManager;
import com.solvevex.baseLibrary.log.AppLog;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayGoogle extends PayBasePlatform {

    private static final String PAY_TYPE = "google";
    private static final String TAG = "PayGoogle";
    /**
     * Static, so all instances share it. It counts how many automatic reconnects are still allowed
     * after the service disconnects, and is reset to 3 once it reaches 0.
     */
    public static int maxReTry = 3;
    /**
     * Set to "inapp" by RequestPay and to "subs" by RequestSubscribe. onPaySucc reads it to choose
     * between consuming and acknowledging, and doPayNotify reads it to decide whether to skip the
     * backend notification.
     */
    protected String payType;
    /**
     * Set when a pay or subscribe request passes its checks. It is cleared by every purchase
     * update, by every callBackError call and by any backend notify response. While it is set, new
     * requests are rejected and IsSDKSupport returns false.
     */
    protected boolean mIsOnPay = false;
    /**
     * Starts as an empty instance rather than null, so reading role_id in reports before the first
     * RequestPay does not dereference null. Only RequestPay replaces it; RequestSubscribe leaves
     * the last in-app request in place.
     */
    private ReqPayInfoData reqPayInfoData = new ReqPayInfoData();
    /**
     * Written only by the connection callbacks in reyConnectGoogleServer. It gates RequestPay,
     * RequestSubscribe, queryHistory and IsSDKSupport.
     */
    private boolean isGooglePaySupproted;
    private BillingClient billingClient;
    /**
     * orderId is the backend order id for the current flow. doGooglePay or googlePaySubscribe sets
     * it, and reports, error extras and success results reuse it.
     */
    private String orderId = "", token;
    /**
     * retryCount is the number of backend notify retries already made for the current purchase. It
     * is shared by every purchase being notified and goes back to 0 after a server reply or after
     * the final failure.
     */
    private int retryCount = 0, maxRetryCount = 3;
    private String priceCurrencyCode;
    /**
     * Price in micro-units of the currency, so 990000 with code "USD" is 0.99 dollars. doGooglePay
     * fills it from the one-time offer before launching the flow.
     */
    private long priceAmountMicros;
    private ReqSubscribeInfoData reqSubscribeInfoData;

    /**
     * 确认google购买
     */
    private void acknowledgePurchase(Purchase purchase) {
        // Builds acknowledgement params from the purchase token. onPaySucc calls this for
        // subscription purchases that are not yet acknowledged.
        AcknowledgePurchaseParams acknowledgePurchaseParams =
                null;
        acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();

        AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener =
                new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                        // On success the purchase goes to doPayNotify. With payType "subs" that
                        // method reports success directly without calling the backend. On failure
                        // the Play response code is forwarded as GOOGLE_PAY_ERR.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            // 处理确认购买成功的情况
                            AppLog.i(TAG, PAY_TYPE + ":Pay:Acknowledge purchase success");
                            // 在这里可以执行一些确认购买成功后的操作
                            doPayNotify(purchase);

                        } else {
                            // 处理确认购买失败的情况
                            callBackError(reqPayInfoData, billingResult.getResponseCode(), "订单确认失败:" + billingResult.getDebugMessage(), SDKErr.GOOGLE_PAY_ERR);

                            AppLog.e(TAG, PAY_TYPE + ":Pay:_acknowledgePurchase:" + billingResult.getDebugMessage());
                        }
                    }
                };


        // Asynchronous: the listener above runs later, so this method returns before the outcome
        // is known.
        billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);

    }

    @Override
    public void CancelSubscribe(ReqCancelSubscribelData reqCancelSubscribelData, PaySDK.PayListener payListener) {
        // Only opens the Play Store subscription management page for this sku and package; the
        // subscription itself is not changed here. The payListener argument is not stored, so a
        // failure goes to whatever payListener an earlier request left.
        token = reqCancelSubscribelData.token;
        try {
            String skuId = reqCancelSubscribelData.sku_id;
            String PackageName = reqCancelSubscribelData.PackageName;
            AppLog.e(TAG, "GooglePayMgr:CancelSubscribe:" + skuId + "-" + PackageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions?sku=" + skuId + "&package=" + PackageName));
            safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(PaySDK.getInstance().getActivity(), intent);
        } catch (Throwable e) {
            // Passing null request data means callBackError attaches no order extras. Because no
            // SDKErr is given, the error is built from the caught throwable.
            callBackError(null, 0, "无法跳转Google配置", e);
        }
    }

    /**
     * 处理支付失败的回调
     *
     * @param code
     * @param msg
     */
    private void callBackError(ReqPayInfoData reqPayInfoData, int code, String msg, Throwable throwable) {
        // Throwable overload: the SDKErr is null, so the final overload builds the error from the
        // throwable.
        callBackError(reqPayInfoData, code, msg, null, throwable);
    }

    private void callBackError(ReqPayInfoData reqPayInfoData, int code, String msg, SDKErr errorCode) {
        // SDKErr overload: the throwable is null, so the final overload builds the error from the
        // error code.
        callBackError(reqPayInfoData, code, msg, errorCode, null);
    }

    private void callBackError(ReqPayInfoData reqPayInfoData, int code, String msg, SDKErr errorCode, Throwable throwable) {
        // Cleared first, so a failed flow always releases the one-flow guard, even when no
        // listener is set to hear about it.
        mIsOnPay = false;
        CommonSdkError error;
        // An explicit SDKErr takes precedence; the throwable is only used when no error code is
        // given.
        if (errorCode == null) {
            error = CommonSdkError.getError(throwable);
        } else {
            error = CommonSdkError.getError(errorCode);
        }
        error.setCommonErrorMsg(msg);
        // The caller's code, often a Play response code or a backend code, overwrites the code
        // that came from the SDKErr or throwable.
        error.setCommonErrorCode(code);
        // With no listener the error is dropped, although mIsOnPay has already been cleared.
        if (payListener != null) {
            if (reqPayInfoData != null) {
                // Extras carry the current order: orderId, the app order id, the micros as a
                // string (for example "990000") and the currency code. They are serialized to JSON
                // with Gson.
                PayResultData payResultData = PayResultData.PayResultDataBuilder.aPayResultData()
                        .withMj_order_id(orderId).withApp_order_Id(reqPayInfoData.app_order_id).withPayment(String.valueOf(priceAmountMicros))
                        .withPayment_code(priceCurrencyCode).build();
                error.setExt(new Gson().toJson(payResultData));
            }
            payListener.onError(error);
        }
    }

    /**
     * 消耗google商品
     *
     * @param item
     */
    private void consumePurchase(final Purchase item) {
        // Consumption is used for "inapp" purchases, both new ones and replayed ones from
        // queryHistory. A consumed one-time product can be bought again.
        ConsumeParams.Builder build = ConsumeParams.newBuilder();
        build.setPurchaseToken(item.getPurchaseToken());
        ConsumeParams consumeParams = build.build();
        ConsumeResponseListener consumeResponseListener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String s) {
                // Only a consumed purchase is reported to the backend, through doPayNotify.
                // Consumption failures never reach the backend.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) { // 消费一次购买商品成功
                    AppLog.i(TAG, PAY_TYPE + ":Pay:消耗商品成功" + item.getSignature() + ":" + item.getOriginalJson());
                    SDKReportManager.StartSDKStepReport(PaySDK.getInstance().getActivity(), SDKReportCode.g_sSDKGoogleConsumeSuc, "json_data: " + item.getOriginalJson() + ", " + PAY_TYPE + ":Pay:消耗商品成功");

                    doPayNotify(item);
                } else {
                    AppLog.e(TAG, PAY_TYPE + ":Pay:消耗商品失败:" + s);
                    SDKReportManager.StartSDKStepReport(PaySDK.getInstance().getActivity(), SDKReportCode.g_sSDKGoogleConsumeFail, "json_data: " + item.getOriginalJson() + ", " + PAY_TYPE + ":Pay:消耗商品失败");

                    // The error message includes the purchase's toString and Play's debug message
                    // to help diagnosis.
                    callBackError(reqPayInfoData, billingResult.getResponseCode(), "支付失败,msg:" + PAY_TYPE + ":Pay:消耗商品失败" + item.toString() + billingResult.getDebugMessage(), SDKErr.GOOGLE_PAY_ERR);
                }
            }
        };
        billingClient.consumeAsync(consumeParams, consumeResponseListener);
    }

    private void doPayNotify(final Purchase item) {
        // 订阅跳过后台通知
        if ("subs".equals(payType)) {
            mIsOnPay = false;
            if (payListener != null) {
                PayResultData data = new PayResultData();
                data.code = SDKErr.NONE.getCode();
                data.msg = "支付成功,订阅跳过后台通知\"";
                data.result = item.getPurchaseToken();
                payListener.onSuccess(data);
            }
            return;
        }
        // Marks the start of the SDK-to-server notify step in the step reports.
        SDKReportManager.StartSDKStepReport(PaySDK.getInstance().getActivity(), SDKReportCode.g_sSDKPayResultSDKToServer, "role_id: " + reqPayInfoData.role_id + ", orderId: " + orderId);

        ReqGooglePayNotify reqGooglePayNotify = new ReqGooglePayNotify();
        // The raw purchase JSON and its signature are sent exactly as Play returned them.
        reqGooglePayNotify.json_data = item.getOriginalJson();
        reqGooglePayNotify.signature = item.getSignature();
        reqGooglePayNotify.payment_code = priceCurrencyCode;       // 货币代码（ 如:美元）
        reqGooglePayNotify.payment = priceAmountMicros;  // 商品金额，微单位（单位为百万）
        // For a purchased item this produces the text {PurchaseState:1}, which is not quoted JSON.
        reqGooglePayNotify.sdkext = "{PurchaseState:" + item.getPurchaseState() + "}";
        //通知后台支付结果

        AppLog.e(TAG, "购买成功：商品：" + item.getSkus());
        AppLog.e(TAG, "购买成功 商品 reqGooglePayNotify：" + reqGooglePayNotify.toString());
        // Posts the receipt to the backend notify URL, which is the shared check URL plus the
        // Google notify path. The callback below handles both the reply and transport failures.
        TalvilinHttp.getInstance().postReqSyn(URLConfig.g_checkUrl + PayUrl.g_checkUrlGGnotify, PayResultData.class, reqGooglePayNotify, new TalvilinHttp.TalvilinHttpJsonCallback<PayResultData>() {
            @Override
            public void onSuccess(PayResultData data) {
                // Any server reply ends the flow and resets the retry budget, whatever the code
                // is.
                mIsOnPay = false;
                retryCount = 0;
                // Only code 200 counts as delivered. The same data object is then enriched with
                // the order details and handed to the listener.
                if (data.code == 200) {
                    SDKReportManager.StartSDKStepReport(PaySDK.getInstance().getActivity(), SDKReportCode.g_sSDKPayResultServerToSDK, "role_id: " + reqPayInfoData.role_id + ", orderId: " + orderId);
                    SDKReportManager.StartSDKStepReport(PaySDK.getInstance().getActivity(), SDKReportCode.g_sSDKPayResultSDKToClient, "role_id: " + reqPayInfoData.role_id + ", orderId: " + orderId);
                    if (payListener != null) {
                        if (reqPayInfoData != null) {
                            data.setMj_order_id(orderId);
                            data.setApp_order_Id(reqPayInfoData.app_order_id);
                            data.setPayment(String.valueOf(priceAmountMicros));
                            data.setPayment_code(priceCurrencyCode);
                        }
                        // getOrderId is Google's own order id, set alongside the backend order id
                        // so the caller gets both.
                        data.setOrderId(item.getOrderId());
                        payListener.onSuccess(data);
                    }
                } else {
                    // A non-200 reply becomes SDK_PHP_MSG_ERROR with code 0 and an empty message;
                    // the server's own msg is not passed on.
                    callBackError(reqPayInfoData, 0, "", SDKErr.SDK_PHP_MSG_ERROR);
                }
            }

            @Override
            public void onError(Throwable e) {
                // This report is emitted once for each failed attempt, before deciding whether to
                // retry.
                SDKReportManager.StartSDKStepReport(PaySDK.getInstance().getActivity(), SDKReportCode.g_sSDKPayResultServerToSDK, "role_id: " + reqPayInfoData.role_id + ", orderId: " + orderId);

                // With maxRetryCount 3 that means up to 4 posts for one purchase; the listener
                // gets onError once, when the last one fails.
                if (retryCount < maxRetryCount) {
                    retryCount++;
                    AppLog.e(TAG, "支付成功通知平台失败 ：" + e.getMessage(), "第" + retryCount + "次重试通知");

                    SDKReportManager.StartSDKStepReport(PaySDK.getInstance().getActivity(), SDKReportCode.g_sSDKPayResultSDKToServerRetry, "role_id: " + reqPayInfoData.role_id + ", orderId: " + orderId + ", 第" + retryCount + "次重发");

                    // The retry is an immediate recursive post with the same purchase and no delay
                    // between attempts.
                    doPayNotify(item);
                } else {
                    // Reset before reporting, so the next purchase starts with the full retry
                    // budget.
                    retryCount = 0;
                    callBackError(reqPayInfoData, 0, "", e);
                    SDKReportManager.StartSDKStepReport(PaySDK.getInstance().getActivity(), SDKReportCode.g_sSDKPayResultSDKToServerRetryMax, "role_id: " + reqPayInfoData.role_id + ", orderId: " + orderId + ", 重发次数已达最大，且失败了");
                }
            }
        });
    }

    /**
     * 根据后台返回的订单号和google订阅商品Id，查询订阅详情并启动google订阅（同 doGooglePay）
     */
    private void googlePaySubscribe(String orderId, String SubscribeId) {
        // The order id is stored before the asynchronous query, so the callbacks and later notify
        // steps see this order.
        try {
            this.orderId = orderId;
            ArrayList<QueryProductDetailsParams.Product> productList = new ArrayList<>();
            productList.add(
                    QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(SubscribeId)
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build());
            QueryProductDetailsParams queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder()
                            .setProductList(productList)
                            .build();
            billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
                @Override
                public void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult queryProductDetailsResult) {
                    List<ProductDetails> productDetailsList = queryProductDetailsResult.getProductDetailsList();
                    // Any of three conditions aborts the subscription: a non-OK response, an empty
                    // detail list, or a product with no subscription offers.
                    if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || productDetailsList.isEmpty()
                            || productDetailsList.get(0).getSubscriptionOfferDetails() == null) {
                        AppLog.e(TAG, PAY_TYPE + ":Subscribe:从google后台获取订阅商品信息失败,Msg=" + billingResult.getDebugMessage());
                        callBackError(reqSubscribeInfoData, billingResult.getResponseCode(), PAY_TYPE + ":Subscribe:从google后台获取订阅商品信息失败" + billingResult.getDebugMessage(), SDKErr.GOOGLE_PAY_ERR);
                        return;
                    }
                    // Only the first returned product is used, and below only its first
                    // subscription offer's token, whatever other base plans or offers exist.
                    ProductDetails details = productDetailsList.get(0);
                    List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
                    productDetailsParamsList.add(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(details)
                                    .setOfferToken(details.getSubscriptionOfferDetails().get(0).getOfferToken())
                                    .build());
                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList)
                            .setObfuscatedAccountId(orderId).build();
                    // 启动订阅流程
                    BillingResult responseCode = billingClient.launchBillingFlow(PaySDK.getInstance().getActivity(), billingFlowParams);
                    // An OK result only means the purchase UI opened. The outcome arrives later
                    // through the PurchasesUpdatedListener set in init.
                    if (responseCode.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        AppLog.e(TAG, PAY_TYPE + ":Subscribe:启动google订阅失败,code=" + responseCode.getResponseCode());
                        callBackError(reqSubscribeInfoData, responseCode.getResponseCode(), PAY_TYPE + ":Subscribe:启动google订阅失败" + responseCode.getDebugMessage(), SDKErr.GOOGLE_PAY_ERR);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while building or sending the query is reported as
            // GOOGLE_GET_PRODUCT_ERR with code 0.
            callBackError(reqSubscribeInfoData, 0, PAY_TYPE + ":_googlePaySubscribe代码有错误:", SDKErr.GOOGLE_GET_PRODUCT_ERR);
        }
    }

    /**
     * 处理支付成功的商品：应用内商品调用消耗，订阅调用确认
     *
     * @param purchases
     */
    private void onPaySucc(List<Purchase> purchases) {
        // The JSON object is built only for the log line. Its "data" entry holds the array as a
        // string.
        JSONObject tmpJsobj = new JSONObject();
        try {
            tmpJsobj.put("succ", true);
            JSONArray dataArray = new JSONArray();
            for (Purchase purchase : purchases) {
                dataArray.put(purchase.toString());
            }
            tmpJsobj.put("data", dataArray.toString());
            AppLog.i(TAG, PAY_TYPE + ":Pay:_onPaySucc:" + tmpJsobj.toString());

            for (Purchase data : purchases) {
                // The choice uses payType from the latest request, and every purchase in the list
                // is handled the same way.
                if ("inapp".equals(payType)) {
                    AppLog.e(TAG, "应用内商品，调用消耗");
                    consumePurchase(data);
                } else {
                    AppLog.e(TAG, PAY_TYPE + "订阅，调用确认商品");
                    // An already acknowledged subscription gets no further action. mIsOnPay was
                    // already cleared by the update listener, and the listener is not called for
                    // it.
                    if (!data.isAcknowledged()) {
                        acknowledgePurchase(data);
                    }
                }
            }
        } catch (JSONException e) {
            // Only the JSON building above can throw this exception. Consume or acknowledge calls
            // already started for earlier items still complete.
            AppLog.e(TAG, PAY_TYPE + ":Pay:处理支付成功的代码出错" + e.toString());
            callBackError(reqPayInfoData, 0, PAY_TYPE + ":Pay:处理支付成功的代码出错", SDKErr.GOOGLE_PAY_ERR);
            SDKReportManager.StartSDKStepReport(PaySDK.getInstance().getActivity(), SDKReportCode.g_sSDKCatchError, "role_id: " + reqPayInfoData.role_id + ", orderId: " + orderId + ", " + PAY_TYPE + ":_onPaySucc代码有错误:" + e.getMessage());
        }
    }

    /**
     * 查询googles未消耗的商品
     */
    private void queryHistory() {
        try {
            // Both guards return quietly; the method is called again after the next successful
            // connection.
            if (billingClient == null) {
                AppLog.e(TAG, "GooglePay:mBillingClient 为空");
                return;
            }
            if (!isGooglePaySupproted) {
                AppLog.e(TAG, "GooglePay:isGooglePaySupproted =false google支付未准备好");
                return;
            }
            // Only in-app purchases are queried, so unacknowledged subscriptions are not replayed
            // here.
            QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build();


            // 查询所有未消耗商品
            PurchasesResponseListener purchasesResponseListener = new PurchasesResponseListener() {
                @Override
                public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                    for (int i = 0; i < list.size(); i++) {
                        AppLog.e(TAG, list.get(i).getProducts() + "是否已消耗：" + list.get(i).isAcknowledged());
                        Purchase data = list.get(i);
                        // 已支付的商品在这里补单
                        if (data.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                            // queryHistoryListener hears success before consumption is even
                            // attempted, so success here does not mean the item was consumed or
                            // reported.
                            if (queryHistoryListener != null) {
                                CommonSdkError error = CommonSdkError.getError(SDKErr.NONE);
                                error.setCommonErrorMsg("Google 补单成功");
                                PayResultData data1 = new PayResultData();
                                data1.code = SDKErr.NONE.getCode();
                                data1.msg = "补单成功，尝试消耗";
                                data1.result = error.toJson();
                                queryHistoryListener.onSuccess(data1);
                            }

                            SDKReportManager.StartSDKStepReport(PaySDK.getInstance().getActivity(), SDKReportCode.g_sSDKGoogleHistory, "json_data: " + data.getOriginalJson() + ", 查询到补单，尝试消耗");

                            // Replayed purchases go through the same consume and doPayNotify path.
                            // The notify body therefore carries the orderId, price fields and
                            // request data of the current or last flow.
                            consumePurchase(data);
                        }
                    }
                }

            };
            // Runs after each successful connection, because onBillingSetupFinished calls
            // queryHistory.
            billingClient.queryPurchasesAsync(queryPurchasesParams, purchasesResponseListener);
        } catch (Exception e) {
            e.printStackTrace();
            if (queryHistoryListener != null) {
                CommonSdkError error = CommonSdkError.getError(SDKErr.GOOGLE_PAY_ERR);
                queryHistoryListener.onError(error);
            }
            SDKReportManager.StartSDKStepReport(PaySDK.getInstance().getActivity(), SDKReportCode.g_sSDKCatchError, ", e.getMessage():" + e.getMessage());
        }
    }

    @Override
    public boolean IsSDKSupport() {
        // Both values are logged each time the SDK asks.
        AppLog.e(TAG, "---isGooglePaySupproted-----", isGooglePaySupproted);
        AppLog.e(TAG, "---mIsOnPay-----", mIsOnPay);
        // True only when billing is connected and no pay or subscribe flow is running.
        return isGooglePaySupproted && !mIsOnPay;
    }

    @Override
    public void RequestPay(ReqPayInfoData reqPayInfoData, PaySDK.PayListener payListener) {
        AppLog.e(TAG, "--------------RequestPay----11------", reqPayInfoData.toString());
        // Rejects with PAYMENTS without touching the stored state. The listener given here is
        // called once and not kept.
        if (this.mIsOnPay) { //防止用户频繁重复支付
            payListener.onError(CommonSdkError.getError(SDKErr.PAYMENTS));
            return;
        }

        AppLog.e(TAG, "--------------RequestPay----22------", reqPayInfoData.toString());

        // Starts a reconnect (throttled to once per 3 seconds) and fails at once; the caller must
        // request again after the connection succeeds.
        if (!isGooglePaySupproted) {
            //重连谷歌支付服务
            reyConnectGoogleServer();
            payListener.onError(CommonSdkError.getError(SDKErr.GOOGLE_SERVICE_SUPPORT_ERR));
            return;
        }
        AppLog.e(TAG, "--------------RequestPay----33------", reqPayInfoData.toString());
        // The guard and the callback state are set before the asynchronous order request, so every
        // later callback finds this flow's listener and data.
        mIsOnPay = true;
        this.payListener = payListener;
        this.reqPayInfoData = reqPayInfoData;
        token = reqPayInfoData.token;
        payType = "inapp";
        // Asks the backend to create an order for this payment. Play is contacted only after that
        // succeeds.
        TalvilinHttp.getInstance().postReqSyn(URLConfig.g_checkUrl + PayUrl.g_checkUrlRecharge, PayCreateResultData.class, reqPayInfoData, new TalvilinHttp.TalvilinHttpJsonCallback<PayCreateResultData>() {
            @Override
            public void onError(Throwable e) {
                AppLog.e(TAG, "--------------RequestPay----44------", e.getMessage());
                // Network failures are reported as SDK_PHP_MSG_ERROR with code 0.
                callBackError(PayGoogle.this.reqPayInfoData, 0, "网络错误  " + e.getMessage(), SDKErr.SDK_PHP_MSG_ERROR);
                SDKReportManager.StartSDKStepReport(PaySDK.getInstance().getActivity(), SDKReportCode.g_sSDKCatchError, "role_id: " + reqPayInfoData.role_id + ", orderId: " + orderId);
            }

            @Override
            public void onSuccess(PayCreateResultData data) {
                SDKReportManager.StartSDKStepReport(PaySDK.getInstance().getActivity(), SDKReportCode.g_sSDKPayServerToSDK_DrderId, "role_id: " + reqPayInfoData.role_id + ", orderId: " + orderId);
                AppLog.e(TAG, "--------------RequestPay----555------", data.toString());
                // result is a loosely typed object, so it is turned back into JSON and parsed as
                // PayCreateResultData to read order_id and sku_id. For example, a result of
                // {"order_id":"A1","sku_id":"coin_100"} leads to doGooglePay("A1", "coin_100").
                if (data.code == 200) {
                    Gson gson = new Gson();
                    String json = gson.toJson(data.result);
                    PayCreateResultData dataResult = gson.fromJson(json, PayCreateResultData.class);
                    doGooglePay(dataResult.order_id, dataResult.sku_id);
                } else {
                    // The backend's code and message are passed straight to the listener.
                    callBackError(PayGoogle.this.reqPayInfoData, data.code, data.msg, SDKErr.SDK_PHP_MSG_ERROR);
                }

            }
        });
    }

    @Override
    public void RequestProductsInfo(ReqProductInfoData reqProductInfoData, PaySDK.PayListener payListener) {
        // Does not check mIsOnPay or billing support, and never stores the listener. All outcomes
        // go to the payListener argument.
        token = reqProductInfoData.token;
        // Overwrites pay_type on the caller's object with "google" before it is posted.
        reqProductInfoData.pay_type = PAY_TYPE;

        AppLog.e(TAG, "--------------RequestProductsInfo----11------", reqProductInfoData.toString());
        TalvilinHttp.getInstance().postReqSyn(URLConfig.g_checkUrl + PayUrl.g_checkUrlGetProduct, PayResultData.class, reqProductInfoData, new TalvilinHttp.TalvilinHttpJsonCallback<PayResultData>() {
            @Override
            public void onError(Throwable e) {
                CommonSdkError commonSdkError = CommonSdkError.getError(e);
                payListener.onError(commonSdkError);
            }

            @Override
            public void onSuccess(PayResultData data) {
                AppLog.e(TAG, "--------------RequestProductsInfo----222------", data.toString());
                if (data.code == 200) {
                    try {
                        // Expects the result text to be JSON with a "product" array of objects,
                        // each holding pay_product_id and app_product_id. A missing key throws
                        // JSONException and is handled below.
                        JSONObject json = new JSONObject(data.result.toString());
                        JSONArray jsonarray = json.getJSONArray("product");
                        //准备要查询的商品id
                        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
                        Map<String, String> proMap = new HashMap<>();
                        for (int i = 0; i < jsonarray.length(); i++) {
                            JSONObject jsonobj = jsonarray.getJSONObject(i);
                            productList.add(QueryProductDetailsParams.Product.newBuilder()
                                    .setProductId(jsonobj.getString("pay_product_id"))
                                    .setProductType(BillingClient.ProductType.INAPP)
                                    .build());
                            // Maps each Play product id to the app's product id so the reply can
                            // carry both. If a Play id repeats, the later app id wins.
                            proMap.put(jsonobj.getString("pay_product_id"), jsonobj.getString("app_product_id"));

                        }

                        // 开始查询商品详细信息
                        QueryProductDetailsParams queryProductDetailsParams =
                                QueryProductDetailsParams.newBuilder()
                                        .setProductList(productList)
                                        .build();
                        AppLog.e(TAG, "--------------RequestProductsInfo----333------");
                        ProductDetailsResponseListener productDetailsResponseListener = new ProductDetailsResponseListener() {
                            @Override
                            public void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult queryProductDetailsResult) {
                                List<ProductDetails> productDetailsList = queryProductDetailsResult.getProductDetailsList();
                                // Three outcomes follow: OK with details produces a product list,
                                // OK with no details is GOOGLE_GET_PRODUCT_ERR, and any other
                                // response code is GOOGLE_ERR.
                                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                    if (productDetailsList.size() > 0) {
                                        JSONObject jsonparam = new JSONObject();
                                        try {
                                            jsonparam.put("pay_type", PAY_TYPE);
                                            JSONArray array = new JSONArray();
                                            int i = 0;
                                            for (ProductDetails details : productDetailsList) {
                                                JSONObject prodobj = new JSONObject();
                                                prodobj.put("app_product_id", proMap.get(details.getProductId()));
                                                prodobj.put("sku", details.getProductId());
                                                // Reads the one-time offer, matching the INAPP type
                                                // used in the query.
                                                prodobj.put("price", details.getOneTimePurchaseOfferDetails().getFormattedPrice());
                                                prodobj.put("dec", details.getDescription());
                                                // Each entry has the shape {"app_product_id":…,
                                                // "sku":…, "price": formatted price, "dec":
                                                // description}, placed at consecutive indexes from
                                                // 0.
                                                array.put(i, prodobj);
                                                i++;

                                            }
                                            jsonparam.put("product", array);

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        AppLog.i(TAG, PAY_TYPE + ":Pay:请求详细商品信息" + PAY_TYPE + "返回:" + jsonparam.toString());
                                        PayResultData data = new PayResultData();
                                        data.result = jsonparam.toString();

                                        payListener.onSuccess(data);
                                    } else {
                                        payListener.onError(CommonSdkError.getError(SDKErr.GOOGLE_GET_PRODUCT_ERR));
                                    }

                                } else {
                                    AppLog.i(TAG, PAY_TYPE + ":Pay:请求详细商品信息" + PAY_TYPE + "返回处理错误:" + billingResult.getResponseCode());
                                    CommonSdkError message = CommonSdkError.getError(SDKErr.GOOGLE_ERR);
                                    message.setCommonErrorMsg("Google请求商品失败，请根据code码查看详细错误信息");
                                    payListener.onError(message);
                                }

                            }

                        };
                        // The Play query runs asynchronously, so this backend callback returns
                        // before the product details arrive.
                        billingClient.queryProductDetailsAsync(queryProductDetailsParams, productDetailsResponseListener);

                    } catch (JSONException e) {
                        // Malformed backend JSON is treated as a server message error.
                        e.printStackTrace();
                        CommonSdkError message = CommonSdkError.getError(SDKErr.SDK_PHP_MSG_ERROR);
                        payListener.onError(message);
                        SDKReportManager.StartSDKStepReport(PaySDK.getInstance().getActivity(), SDKReportCode.g_sSDKCatchError, ", google:RequestProductsInfo代码出错:" + e.getMessage());
                    }
                } else {
                    // The backend's msg and code are kept on the error as the common message and
                    // the service error code.
                    CommonSdkError message = CommonSdkError.getError(SDKErr.SDK_PHP_MSG_ERROR);
                    message.setCommonErrorMsg(data.msg);
                    message.setServiceErrorCode(data.code);
                    payListener.onError(message);
                }
            }
        });
    }

    @Override
    public void RequestSubscribe(ReqSubscribeInfoData reqSubscribeInfoData, PaySDK.PayListener payListener) {
        // Uses the same guard and reconnect checks as RequestPay, with the same rejections.
        if (this.mIsOnPay) { //防止用户频繁重复支付
            payListener.onError(CommonSdkError.getError(SDKErr.PAYMENTS));
            return;
        }

        if (!isGooglePaySupproted) {
            //重连谷歌支付服务
            reyConnectGoogleServer();
            payListener.onError(CommonSdkError.getError(SDKErr.GOOGLE_SERVICE_SUPPORT_ERR));
            return;
        }
        mIsOnPay = true;
        this.payListener = payListener;
        // reqPayInfoData is not replaced here, so role_id in reports during a subscription comes
        // from the last in-app request.
        token = reqSubscribeInfoData.token;
        payType = "subs";
        this.reqSubscribeInfoData = reqSubscribeInfoData;
        // Creates a subscription order on the backend before contacting Play.
        TalvilinHttp.getInstance().postReqSyn(URLConfig.g_checkUrl + PayUrl.g_checkUrlRechargeSub, PayCreateResultData.class, reqSubscribeInfoData, new TalvilinHttp.TalvilinHttpJsonCallback<PayCreateResultData>() {
            @Override
            public void onError(Throwable e) {
                AppLog.e(TAG, "--------------RequestPay----44------", e.getMessage());
                // Unlike RequestPay, the failure is built from the throwable itself because no
                // SDKErr is passed.
                callBackError(PayGoogle.this.reqSubscribeInfoData, 0, "网络错误 " + e.getMessage(), e);
                SDKReportManager.StartSDKStepReport(PaySDK.getInstance().getActivity(), SDKReportCode.g_sSDKCatchError);
            }

            @Override
            public void onSuccess(PayCreateResultData data) {
                if (data.code == 200) {
                    Gson gson = new Gson();
                    String json = gson.toJson(data.result);
                    PayCreateResultData dataResult = gson.fromJson(json, PayCreateResultData.class);
                    // Order id and Play product id are unpacked the same way as in RequestPay.
                    googlePaySubscribe(dataResult.order_id, dataResult.sku_id);
                } else {
                    callBackError(PayGoogle.this.reqSubscribeInfoData, data.code, data.msg, SDKErr.SDK_PHP_MSG_ERROR);
                }

            }
        });
    }

    /**
     * 根据后台返回的订单号和google商品Id，查询商品详情并启动google支付
     *
     * @param orderId
     * @param skuId
     */
    protected void doGooglePay(String orderId, String skuId) {
        try {
            AppLog.e(TAG, "========111==========", skuId);
            // Stored before the asynchronous query so the report below and later callbacks see
            // this order.
            this.orderId = orderId;
            ArrayList<QueryProductDetailsParams.Product> productList = new ArrayList<>();
            productList.add(
                    QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(skuId)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build());
            QueryProductDetailsParams queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder()
                            .setProductList(productList)
                            .build();
            SDKReportManager.StartSDKStepReport(PaySDK.getInstance().getActivity(), SDKReportCode.g_sSDKPaySDKToType, "role_id: " + reqPayInfoData.role_id + ", order_id: " + orderId);
            ProductDetailsResponseListener productDetailsResponseListener = new ProductDetailsResponseListener() {
                @Override
                public void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult queryProductDetailsResult) {
                    List<ProductDetails> productDetailsList = queryProductDetailsResult.getProductDetailsList();
                    AppLog.i(TAG, PAY_TYPE + ":Pay:请求商品详细信息=getResponseCode==" + billingResult.getResponseCode());
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        if (productDetailsList.size() > 0) {
                            // One billing flow is launched for each returned detail. A single
                            // product id is queried.
                            for (ProductDetails details : productDetailsList) {
                                // Price data is captured before the launch, so notify requests and
                                // error extras carry the price of the product shown to the user.
                                priceCurrencyCode = details.getOneTimePurchaseOfferDetails().getPriceCurrencyCode();
                                priceAmountMicros = details.getOneTimePurchaseOfferDetails().getPriceAmountMicros();
                                List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
                                        new ArrayList<>();
                                productDetailsParamsList.add(
                                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                                .setProductDetails(details)
                                                .build());
                                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList)
                                        .setObfuscatedAccountId(orderId).build();
                                AppLog.e(TAG, "请求购买成功：商品：" + details.toString());

                                // 启动支付流程
                                BillingResult responseCode = billingClient.launchBillingFlow(PaySDK.getInstance().getActivity(), billingFlowParams);
                                // OK only means the purchase UI opened. The result arrives through
                                // the PurchasesUpdatedListener set in init.
                                if (responseCode.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                    AppLog.i(TAG, PAY_TYPE + ":Pay:成功启动google支付");
                                } else {
                                    AppLog.e(TAG, PAY_TYPE + ":Pay:启动google支付失败,code=" + responseCode.getResponseCode());
                                    callBackError(reqPayInfoData, responseCode.getResponseCode(), PAY_TYPE + ":Pay:启动google支付失败" + responseCode.getDebugMessage(), SDKErr.GOOGLE_PAY_ERR);
                                }
                            }
                        } else {
                            AppLog.e(TAG, PAY_TYPE + ":Pay:google后台商品信息列表为空.");
                            callBackError(reqPayInfoData, billingResult.getResponseCode(), PAY_TYPE + ":Pay:google后台商品信息列表为空" + billingResult.getDebugMessage(), SDKErr.GOOGLE_PAY_ERR);
                        }
                    } else {
                        AppLog.e(TAG, PAY_TYPE + ":Pay:从google后台获取商品信息失败,Msg=" + billingResult.getDebugMessage());
                        callBackError(reqPayInfoData, billingResult.getResponseCode(), PAY_TYPE + ":Pay:从google后台获取商品信息失败" + billingResult.getDebugMessage(), SDKErr.GOOGLE_PAY_ERR);
                    }

                }


            };
            billingClient.queryProductDetailsAsync(queryProductDetailsParams, productDetailsResponseListener);
        } catch (Exception e) {
            e.printStackTrace();
            // Exceptions, such as a missing one-time offer, are reported as GOOGLE_GET_PRODUCT_ERR
            // with code 0.
            callBackError(reqPayInfoData, 0, PAY_TYPE + ":_DOGooglePay代码有错误:", SDKErr.GOOGLE_GET_PRODUCT_ERR);

            SDKReportManager.StartSDKStepReport(PaySDK.getInstance().getActivity(), SDKReportCode.g_sSDKCatchError, "role_id: " + reqPayInfoData.role_id + ", orderId: " + this.orderId + ", " + PAY_TYPE + ":_DOGooglePay代码有错误:" + e.getMessage());
        }
    }

    @Override
    public void init() {
        //创建支付客户端
        PendingPurchasesParams pendingPurchasesParams = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build();

        // The client is built on the SDK's activity and has to exist before reyConnectGoogleServer
        // or any request uses billingClient.
        billingClient = BillingClient.newBuilder(PaySDK.getInstance().getActivity())
                .enablePendingPurchases(pendingPurchasesParams)


                .setListener(new PurchasesUpdatedListener() {
                    @Override
                    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
                        AppLog.i(TAG, PAY_TYPE + ":Pay:支付状态改变:" + billingResult.toString());
                        // Any update ends the running flow, whether the result is a success, a
                        // failure or a cancellation.
                        mIsOnPay = false;
                        SDKReportManager.StartSDKStepReport(PaySDK.getInstance().getActivity(), SDKReportCode.g_sSDKPayTypeToSDK, "role_id: " + reqPayInfoData.role_id + ", orderId: " + orderId);

                        // Any non-OK code, including a user cancellation, becomes an error
                        // carrying Play's response code.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) { // 支付成功的处理
                            onPaySucc(purchases);
                        } else {
                            //支付失败的處理
                            AppLog.i(TAG, PAY_TYPE + ":Pay:支付失败:" + billingResult.getDebugMessage());

                            callBackError(reqPayInfoData, billingResult.getResponseCode(), billingResult.getDebugMessage(), SDKErr.GOOGLE_PAY_ERR);
                        }

                    }
                })
                .build();

        // Connects right away; the outcome reaches initListener through onBillingSetupFinished.
        reyConnectGoogleServer();
    }

    /**
     * No application-level setup; all work happens in init.
     */
    @Override
    public void initApp(Application application) {

    }


    /**
     * Time of the last connection attempt in milliseconds. Starting at 0 lets the first call
     * always go through.
     */
    private long reConnectTime = 0;

    /**
     * 连接谷歌支付服务，3秒内不重复连接
     */
    protected void reyConnectGoogleServer() {
        // Example: a call at 12500 after an attempt at 10000 has a gap of 2500, which is under
        // 3000, so it returns without connecting.
        if ((System.currentTimeMillis() - reConnectTime) < 3000) {
            return;
        }
        // The timestamp is updated even when already connected, so any call restarts the 3-second
        // window.
        reConnectTime = System.currentTimeMillis();
        if (!isGooglePaySupproted) {
            AppLog.e(TAG, PAY_TYPE + ":Pay：ReyConnectGoogleServer");
            // A connection is only started while unsupported; otherwise the call does nothing
            // more.
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingServiceDisconnected() {
                    /**连接丢失时被调用，最多重连 maxReTry 次，之后重置次数
                     */
                    isGooglePaySupproted = false;
                    // Starting from 3, the first three disconnects each try to reconnect, lowering
                    // the count to 2, 1 and 0. The fourth resets it to 3 without reconnecting. A
                    // reconnect call inside the 3-second window still uses up a try.
                    if (maxReTry > 0) {
                        maxReTry--;
                        AppLog.e(TAG, "onBillingServiceDisconnected");
                        reyConnectGoogleServer();
                    } else {
                        maxReTry = 3;
                    }
                }

                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        /**支付当前可用**/
                        CommonSdkError error = CommonSdkError.getError(SDKErr.NONE);
                        error.setCommonErrorMsg("支付可用，" + billingResult.getDebugMessage());
                        error.setCommonErrorCode(billingResult.getResponseCode());
                        if (initListener != null) {
                            initListener.onSuccess(error);
                        }

                        // The flag is set before queryHistory, which returns early while it is
                        // false.
                        isGooglePaySupproted = true;
                        queryHistory();
                    } else {
                        /**支付当前不可用 ,*/
                        isGooglePaySupproted = false;
                        CommonSdkError error = CommonSdkError.getError(SDKErr.GOOGLE_PAY_ERR);
                        error.setCommonErrorMsg(billingResult.getDebugMessage());
                        error.setCommonErrorCode(billingResult.getResponseCode());
                        if (initListener != null) {
                            initListener.onError(error);
                        }
                    }
                }
            });
        }
    }

    /**
     * Static helper that CancelSubscribe uses to open its intent. It logs the call, does nothing
     * for a null intent, and otherwise starts the intent from the given activity.
     */
    public static void safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
