/*
 * Runs Google Play Billing purchases and subscriptions for a Unity activity and reports every
 * outcome to the game through SDKEventManager events. A purchase starts in RequestPay or
 * RequestSubscribe, which posts a signed order request to the backend. The reply supplies an order
 * id and SKU, which _DOGooglePay or _DOGooglePaySubscribe look up before launching the Play
 * purchase flow. The result arrives in the listener registered by InitGooglePay; in-app items are
 * then consumed and subscriptions acknowledged, and both paths end in _DoPayNotify. mPayInfo,
 * mPayType and _m_curSkuDetails describe only the most recent request, and InitGooglePay must have
 * connected first because most methods use mBillingClient without a null check.
 */
package com.talvilin.sdk.sdkgoogle;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.talvilin.sdk.sdkcommon.event.SDKEventManager;
import com.talvilin.sdk.sdkcommon.http.HttpBaseHandle;
import com.talvilin.sdk.sdkcommon.http.SDKHttpUtil;
import com.talvilin.sdk.sdkcommon.info.SDKBaseInfo;
import com.talvilin.sdk.sdkcommon.info.SDKErrMsgInfo;
import com.talvilin.sdk.sdkcommon.info.SDKGoogleCancelSubscribeInfo;
import com.talvilin.sdk.sdkcommon.info.SDKInitInfo;
import com.talvilin.sdk.sdkcommon.report.SDKReportCode;
import com.talvilin.sdk.sdkcommon.report.SDKReportManager;
import com.talvilin.sdk.sdkcommon.util.CommonStaticValue;
import com.talvilin.sdk.sdkcommon.util.SDKErrCodeEnum;
import com.talvilin.sdk.sdkcommon.util.SDKErrEnum;
import com.talvilin.sdk.sdkcommon.util.SDKLog;
import com.talvilin.sdk.sdkcommon.util.SDKUtil;
import com.talvilin.sdk.sdkgoogle.info.SDKPaySuccNotifyInfoGoogle;
import com.talvilin.sdk.sdkgoogle.info.SDKRequestPayInfoGoogle;
import com.unity3d.player.UnityPlayerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every failure path ends in a PayFail or GetProductFail event that carries the msgId of the
 * request that started it, so the Unity side can match replies to calls.
 */
public class SDKGooglePayManager {
    /**
     * Returns null before InitGooglePay has run and again after the service disconnects.
     */
    public BillingClient getBillingClient() {
        return mBillingClient;
    }
    /**
     * Set by _DOGooglePay just before the in-app flow launches, and read by _DoPayNotify for the
     * currency code and micros price it sends to the backend. The subscription path never sets it.
     */
    protected SkuDetails _m_curSkuDetails;
    //支付或则订阅
    protected String mPayType;
    /**
     * Set true when billing setup succeeds, and false when setup fails or the service disconnects.
     */
    private boolean _m_googlePayInitOK;
    /**
     * Built lazily by InitGooglePay and set back to null on disconnect, so the next InitGooglePay
     * call builds a fresh client.
     */
    private BillingClient mBillingClient;
    /**
     * Serves as the Context for the billing client builder, as the Activity that launchBillingFlow
     * needs, and as the context for step reports and HTTP return-code checks.
     */
    private UnityPlayerActivity unityPlayer;
    /**
     * Starts as an empty object so that reading msgId before any request has no null to hit. Each
     * RequestPay or RequestSubscribe replaces it.
     */
    protected SDKRequestPayInfoGoogle mPayInfo =new SDKRequestPayInfoGoogle();
    public SDKGooglePayManager(UnityPlayerActivity unityPlayerActivity){
        unityPlayer = unityPlayerActivity;
    }
    /**
     * Builds the client only once, but starts a new connection on every call. The setup result
     * arrives later in onBillingSetupFinished, so the log at the end runs before the connection is
     * known to work.
     */
    public void InitGooglePay()
    {
        if (mBillingClient == null)
        {
            // The single PurchasesUpdatedListener receives the outcome of both in-app and
            // subscription flows, so what happens next depends on mPayType at the moment the
            // result arrives.
            mBillingClient =  BillingClient.newBuilder(unityPlayer)
                    .enablePendingPurchases()
                    .setListener(new PurchasesUpdatedListener()
                    {
                        //购买状态改变
                        @Override
                        public void onPurchasesUpdated(BillingResult billingResult,
                                                       @Nullable List<Purchase> purchases) {
                            SDKLog.i("google:Pay:支付状态改变:"+billingResult.toString());
                            SDKReportManager.StartSDKStepReport(unityPlayer, SDKReportCode.SDKPayTypeToSDK);
                            // Only an OK code counts as success. Every other code, including a
                            // user cancel, goes to _onPayFail with the raw response code.
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
                            {
                                SDKGooglePayManager.this._onPaySucc(purchases);
                            }else{
                                SDKGooglePayManager.this._onPayFail(billingResult.getResponseCode(), billingResult.getDebugMessage());
                            }
                        }

                    })
                    .build();
        }
        // The connection is asynchronous; the listener below sets the ready flag, and a disconnect
        // drops the client entirely.
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // On OK the client is usable, and a DebugLog event with error kind NONE tells the
                // game that payment is available.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
                {
                    SDKGooglePayManager.this._m_googlePayInitOK = true;
                    SDKErrMsgInfo errprInfo = SDKUtil.GetErrString(SDKErrEnum.NONE, "google支付可用:"+billingResult.getDebugMessage(), 0);
                    SDKEventManager.getInstance().CallEvent("DebugLog",errprInfo.toJsonString());
                    // Runs on every successful connection, so in-app purchases that were paid but
                    // never consumed, such as after the app was killed mid-flow, are consumed and
                    // reported now.
                    SDKGooglePayManager.this.queryHistory();
                }else{
                    // On failure the Play response code is passed as the error code in the
                    // DebugLog event, so the cause can be looked up from it.
                    SDKGooglePayManager.this._m_googlePayInitOK = false;
                    SDKErrMsgInfo errprInfo = SDKUtil.GetErrString(SDKErrEnum.GOOGLE_ERR, "google支付不可用:"+billingResult.getDebugMessage()+",查看cedo码", billingResult.getResponseCode());
                    SDKEventManager.getInstance().CallEvent("DebugLog",errprInfo.toJsonString());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Dropping the client means later calls fail until InitGooglePay is called again.
                // In _DOGooglePay, for example, the null client lands in its catch block and fires
                // PayFail.
                SDKGooglePayManager.this._m_googlePayInitOK = false;
                mBillingClient =null;
            }
        });
        SDKLog.i("google:Pay:google支付初始化");
    }
    //查询未消耗的应用内订单并消耗
    private void queryHistory()
    {
        // Any exception, including one from the purchases query, is only reported as a step error.
        // No event goes to the game.
        try {
            if(mBillingClient==null){
                SDKLog.e("GooglePay:mBillingClient 为空");
                return;
            }
            // Queries the client's record of owned in-app purchases synchronously. Subscriptions
            // are not included.
            Purchase.PurchasesResult queryPurchases = mBillingClient.queryPurchases(BillingClient.SkuType.INAPP);
            for(int i=0;i<queryPurchases.getPurchasesList().size();i++){
                SDKLog.e(queryPurchases.getPurchasesList().get(i).getSku()+"是否已消耗："+queryPurchases.getPurchasesList().get(i).isAcknowledged());
                Purchase purchase = queryPurchases.getPurchasesList().get(i);
                // Only PURCHASED purchases are consumed; PENDING ones are left for a later
                // connection. Each consume that succeeds goes on to _DoPayNotify, which uses the
                // current mPayType and _m_curSkuDetails.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    _consumePurchase(purchase);
                }


            }
        }catch (Exception e){
            // The exception message is attached to the SDKCatchError step report.
            SDKReportManager.StartSDKStepReport(unityPlayer, SDKReportCode.SDKCatchError ,e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Step one of an in-app purchase. The request info and pay type are stored before anything
     * else, so that every later callback and error event can reach the msgId.
     */
    public void RequestPay(SDKRequestPayInfoGoogle PayInfo)
    {
        mPayInfo = PayInfo;
        mPayType = BillingClient.SkuType.INAPP;
        try {
            SDKLog.i("google:Pay:开始调用google支付:" + PayInfo.toString());

            // The signature is computed from PayInfo and CommonStaticValue.secret, with "MJ" as
            // the first argument. It is then added to the form parameters under the key sign.
            String sign = SDKRequestPayInfoGoogle.GetAppSignForLogin("MJ", CommonStaticValue.secret, PayInfo);
            //请求后台下单
            Map<String, String> mapParams = SDKRequestPayInfoGoogle.GetHttpPrams(PayInfo);
            // The sign parameter is added after GetHttpPrams has built the map, so the signature
            // is not part of its own input.
            mapParams.put("sign", sign);
            SDKReportManager.StartSDKStepReport(unityPlayer, SDKReportCode.SDKPaySDKToServer);
            // Posts asynchronously to checkUrl plus checkUrlRecharge. _doHandleMessage runs with
            // the raw reply text once it arrives.
            SDKHttpUtil.DoHttpPostAsyncTask(CommonStaticValue.checkUrl + CommonStaticValue.checkUrlRecharge, mapParams, new HttpBaseHandle() {

                @Override
                protected void _doHandleMessage(String msg) {
                    SDKReportManager.StartSDKStepReport(unityPlayer, SDKReportCode.SDKPayServerToSDK_DrderId);
                    SDKLog.i("google:Pay:php后台返回支付信息:" + msg);
                    try {
                        // The reply is expected to hold an int code, a msg and a result field. Any
                        // missing field or malformed JSON throws into the catch below, which fires
                        // PayFail.
                        JSONObject jsonRecharge = SDKUtil.StringToJson(msg);
                        int code = jsonRecharge.getInt("code");
                        String retmsg = jsonRecharge.getString("msg");
                        // CheckHttpReturnCode decides whether the backend accepted the order, and
                        // receives the activity along with the code.
                        if (SDKUtil.CheckHttpReturnCode(code, unityPlayer)) {
                            // result is read as text and parsed as a second JSON object holding
                            // order_id, pay_sign, extension and sku_id.
                            JSONObject jsonresult = SDKUtil.StringToJson(jsonRecharge.getString("result"));
                            String outTradeNo = jsonresult.getString("order_id");
                            String thxSign = jsonresult.getString("pay_sign");
                            String payCallbackId = jsonresult.getString("extension");
                            String payoutsideId = jsonresult.getString("sku_id");
                            _DOGooglePay(outTradeNo, thxSign, payCallbackId, payoutsideId);
                        } else {
                            //业务请求错误
                            SDKErrMsgInfo errprInfo = SDKUtil.GetErrString(SDKErrEnum.SERVER_PAY_ERR, "php后台返回支付信息失败，根据code码查看登录失败原因", code);
                            // A rejected order carries the backend's own code in a SERVER_PAY_ERR
                            // PayFail event.
                            errprInfo.msgId = mPayInfo.msgId;
                            SDKEventManager.getInstance().CallEvent("PayFail", errprInfo.toJsonString());
                        }

                    } catch (Exception e) {
                        //解析错误
                        e.printStackTrace();
                        // The raw reply text is included in the error message, so the malformed
                        // payload can be seen on the game side.
                        SDKErrMsgInfo errprInfo = SDKUtil.GetErrString(SDKErrEnum.SDK_ERR, "php后台返回支付信息解析失败，信息：" + msg, SDKErrCodeEnum.SDK_PHP_MSG_ERROR.Value());
                        errprInfo.msgId = mPayInfo.msgId;
                        SDKEventManager.getInstance().CallEvent("PayFail", errprInfo.toJsonString());
                        SDKReportManager.StartSDKStepReport(unityPlayer, SDKReportCode.SDKCatchError, "google:php后台返回支付信息错误:" + e.getMessage());
                    }

                }
            });
        } catch (Exception e) {
            //代码错误
            SDKLog.e("google:Pay:支付代码有错误：" + e.toString());
            // This outer catch covers only synchronous errors, such as building the signature or
            // parameters, before the HTTP request is queued.
            SDKErrMsgInfo errprInfo = SDKUtil.GetErrString(SDKErrEnum.SDK_ERR, "google:Pay:支付代码有错误：" + e.toString(), SDKErrCodeEnum.GOOGLE_PAY_ERR.Value());
            errprInfo.msgId = mPayInfo.msgId;
            SDKEventManager.getInstance().CallEvent("PayFail", errprInfo.toJsonString());
            e.printStackTrace();
            SDKReportManager.StartSDKStepReport(unityPlayer, SDKReportCode.SDKCatchError, "google:支付代码有错误:" + e.getMessage());
        }
    }
    //发起谷歌支付
    protected void _DOGooglePay(String inOrderId,String token,String payCallbackId,String payoutsideId){
        // Only payoutsideId and inOrderId are read below. The signature and callback id arguments
        // are accepted but not used here.
        String sku = payoutsideId;
        try {
            List skuList = new ArrayList<>();
            skuList.add(sku);
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            // Queries details for exactly one in-app SKU. The Play Store needs SkuDetails to build
            // the purchase flow.
            params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
            SDKReportManager.StartSDKStepReport(unityPlayer, SDKReportCode.SDKPaySDKToType);
            // The query is asynchronous. Every outcome, success or failure, is handled in the
            // listener, which fires PayFail for each failure case.
            mBillingClient.querySkuDetailsAsync(params.build(),
                    new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(BillingResult billingResult,
                                                         List<SkuDetails> skuDetailsList) {
                            SDKLog.i("google:Pay:请求商品详细信息=getResponseCode==" + billingResult.getResponseCode());

                            // Needs both an OK code and at least one detail entry. A SKU the Play
                            // Store does not know yields OK with an empty list.
                            if (billingResult.getResponseCode() ==BillingClient.BillingResponseCode.OK)
                            {
                                if(skuDetailsList.size()>0)
                                {
                                    // Normally one item comes back because one SKU was requested.
                                    // If more came back, each one would launch a flow and
                                    // overwrite _m_curSkuDetails.
                                    for(SkuDetails item :skuDetailsList)
                                    {
                                        item.getSku();
                                        item.getPrice();
                                        BillingFlowParams flowParams =BillingFlowParams.newBuilder().setSkuDetails(item).setObfuscatedAccountId(inOrderId).build();
                                        // Stored before the launch, because _DoPayNotify reads its
                                        // price after the purchase completes.
                                        _m_curSkuDetails = item;
                                        SDKLog.e("请求购买成功：商品：" + _m_curSkuDetails.toString());
                                        //唤醒支付
                                        int responseCode = mBillingClient.launchBillingFlow(unityPlayer, flowParams).getResponseCode();
                                        if (responseCode == BillingClient.BillingResponseCode.OK)
                                        {
                                            SDKLog.i("google:Pay:成功启动google支付");
                                        }
                                        else
                                        {
                                            SDKLog.e("google:Pay:启动google支付失败,code=" + responseCode);
                                            SDKErrMsgInfo errprInfo = SDKUtil.GetErrString(SDKErrEnum.GOOGLE_ERR, "google:Pay:启动google支付失败,code=" + responseCode, responseCode);
                                            errprInfo.msgId = mPayInfo.msgId;
                                            SDKEventManager.getInstance().CallEvent("PayFail", errprInfo.toJsonString());
                                        }
                                    }
                                }
                                else
                                {
                                    // An empty list is reported with code 0 and error kind
                                    // GOOGLE_ERR.
                                    SDKLog.e("google:Pay:google后台商品信息列表为空.");
                                    SDKErrMsgInfo errprInfo = SDKUtil.GetErrString(SDKErrEnum.GOOGLE_ERR, "google:Pay:google后台商品信息列表为空", 0);
                                    errprInfo.msgId = mPayInfo.msgId;
                                    SDKEventManager.getInstance().CallEvent("PayFail", errprInfo.toJsonString());
                                }

                            }
                            else
                            {
                                // The Play response code becomes the error code of the PayFail
                                // event.
                                SDKLog.e("google:Pay:从google后台获取商品信息失败,Msg=" + billingResult.getDebugMessage());

                                SDKErrMsgInfo errprInfo = SDKUtil.GetErrString(SDKErrEnum.GOOGLE_ERR, "google:Pay:从google后台获取商品信息失败，code码 = " + billingResult.getResponseCode(), billingResult.getResponseCode());
                                errprInfo.msgId = mPayInfo.msgId;
                                SDKEventManager.getInstance().CallEvent("PayFail", errprInfo.toJsonString());
                            }

                        }
                    });
        }catch (Exception e){
            // Catches synchronous failures, such as a null mBillingClient after a disconnect, and
            // reports them with GOOGLE_GET_PRODUCT_ERR.
            e.printStackTrace();
            SDKErrMsgInfo errprInfo = SDKUtil.GetErrString(SDKErrEnum.SDK_ERR, "google:Pay:SDK代码错误", SDKErrCodeEnum.GOOGLE_GET_PRODUCT_ERR.Value());
            errprInfo.msgId = mPayInfo.msgId;
            SDKEventManager.getInstance().CallEvent("PayFail", errprInfo.toJsonString());
            SDKReportManager.StartSDKStepReport(unityPlayer, SDKReportCode.SDKCatchError, "google:_DOGooglePay代码有错误:" + e.getMessage());
        }
    }
    //处理购买成功：应用内商品消耗，订阅确认
    private void _onPaySucc(List<Purchase> purchases)
    {
        // Builds a DebugLog payload of the form {"succ":true,"data":"[...]"}, where data is the
        // JSON array of the purchases' toString texts, serialised as a string.
        JSONObject jsond = new JSONObject();
        try {

            jsond.put("succ", true);
            JSONArray arrs = new JSONArray();
            // The loop has no null check on purchases.
            for (Purchase pur : purchases) {
                arrs.put(pur.toString());
            }
            jsond.put("data", arrs.toString());

            SDKLog.i("google:Pay:_onPaySucc:" + jsond.toString());

            SDKEventManager.getInstance().CallEvent("DebugLog",jsond.toString());

            // Each purchase in the update is handled on its own, but all of them follow the single
            // branch picked by mPayType.
            for (Purchase data : purchases) {
                // In-app items are consumed so they can be bought again; any other pay type is
                // acknowledged instead.
                if (mPayType == BillingClient.SkuType.INAPP) {
                    SDKLog.e("应用内商品，调用消耗");
                    _consumePurchase(data);
                } else {
                    SDKLog.e("google订阅，调用确认商品");
                    // An already acknowledged purchase is skipped, so it gets neither an
                    // acknowledgement nor a PaySucc event.
                    if (data.isAcknowledged() == false)
                    {
                        _acknowledgePurchase(data);
                    }
                }
            }
        }catch (JSONException je){
            // Only JSONException from building the DebugLog payload is caught. It turns into
            // PayFail with code 0 even though Google reported success.
            SDKLog.e("google:Pay:处理支付成功的代码出错" + je.toString());
            SDKErrMsgInfo errprInfo = SDKUtil.GetErrString(SDKErrEnum.SDK_ERR, "google:Pay:处理支付成功的代码出错", 0);
            errprInfo.msgId = mPayInfo.msgId;
            SDKEventManager.getInstance().CallEvent("PayFail", errprInfo.toJsonString());
            je.printStackTrace();
            SDKReportManager.StartSDKStepReport(unityPlayer, SDKReportCode.SDKCatchError ,"google:_onPaySucc代码有错误:"+ je.getMessage());
        }
    }
    /**
     * Turns any non-OK purchase update into PayFail with error kind GOOGLE_ERR. The Play response
     * code is used as the error code and the debug message is added to the text.
     */
    private void _onPayFail(int code,String msg)
    {
        SDKLog.e("google:Pay:支付失败,code" + code + ",msg" + msg);

        SDKErrMsgInfo errprInfo = SDKUtil.GetErrString(SDKErrEnum.GOOGLE_ERR, "支付失败,msg:" + msg, code);
        errprInfo.msgId = mPayInfo.msgId;
        SDKEventManager.getInstance().CallEvent("PayFail", errprInfo.toJsonString());

    }
    //消耗商品APP内商品
    private void _consumePurchase(final Purchase data)
    {
        // The purchase token identifies what to consume.
        ConsumeParams.Builder consumeParams =ConsumeParams.newBuilder();
        consumeParams.setPurchaseToken(data.getPurchaseToken());
        // Consumption is asynchronous and is also used by queryHistory, so data may be an older
        // purchase rather than the one just made.
        mBillingClient.consumeAsync( consumeParams.build(),
                new ConsumeResponseListener() {
                    @Override
                    public void onConsumeResponse( BillingResult billingResult,  String outToken) {
                        // Only a successful consume leads on to _DoPayNotify, so the backend is
                        // told only after the item has been consumed.
                        if (billingResult.getResponseCode() ==BillingClient.BillingResponseCode.OK)
                        {
                            SDKLog.i("google:Pay:消耗商品成功" + data.getSignature() + ":" + data.getOriginalJson());
                            _DoPayNotify(data);
                        }
                        else
                        {
                            // A failed consume fires PayFail with code 0. The purchase stays
                            // unconsumed, so queryHistory will try it again on the next
                            // connection.
                            SDKLog.e("google:Pay:消耗商品失败:" + outToken);

                            SDKErrMsgInfo errprInfo = SDKUtil.GetErrString(SDKErrEnum.NONE, "支付失败,msg:google:Pay:消耗商品失败" + data.toString(), 0);
                            errprInfo.msgId = mPayInfo.msgId;
                            SDKEventManager.getInstance().CallEvent("PayFail", errprInfo.toJsonString());
                        }
                    }
                }
        );
    }
    /**
     * The shared end of both purchase paths. For subscriptions it fires PaySucc straight away; for
     * in-app items it first posts the purchase to the backend.
     */
    private void _DoPayNotify(Purchase data)
    {
        // Subscriptions skip the backend notify. The purchase token goes back to the game in
        // sdkext, and the early return keeps the in-app code below from running.
        if (mPayType == BillingClient.SkuType.SUBS)
        {
            SDKErrMsgInfo errprInfo = SDKUtil.GetErrString(SDKErrEnum.NONE, "支付成功,订阅跳过后台通知", 0);
            errprInfo.msgId = mPayInfo.msgId;
            errprInfo.sdkext = data.getPurchaseToken();
            SDKEventManager.getInstance().CallEvent("PaySucc", errprInfo.toJsonString());
            return;
        }

        try {
            // Builds the notify payload from the purchase's original JSON and signature, plus
            // price data from _m_curSkuDetails.
            SDKReportManager.StartSDKStepReport(unityPlayer, SDKReportCode.SDKPayResultSDKToServer);
            SDKPaySuccNotifyInfoGoogle postData = new SDKPaySuccNotifyInfoGoogle();
            postData.app_id = CommonStaticValue.initInfo.app_id;
            postData.token = SDKGoogle.token;
            postData.json_data = data.getOriginalJson();
            postData.signature = data.getSignature();
            // The currency and micros come from the last product _DOGooglePay looked up, not from
            // the purchase itself.
            postData.payment_code = _m_curSkuDetails.getPriceCurrencyCode();
            // The price is in micros, so a product priced at 4.99 USD gives payment 4990000 and
            // payment_code USD.
            postData.payment = _m_curSkuDetails.getPriceAmountMicros();
            // The purchase state is sent as decimal text, so PURCHASED, which is 1, is sent as
            // "1".
            postData.sdkext =  ""+data.getPurchaseState();
            SDKLog.e("购买成功：商品：" + _m_curSkuDetails.toString());

            // Signed the same way as the order request: the signature is computed from postData
            // and then added to the parameters as sign.
            String sign = SDKPaySuccNotifyInfoGoogle.GetAppSignForLogin("MJ", CommonStaticValue.secret, postData);
            Map<String, String> mapParams = SDKPaySuccNotifyInfoGoogle.GetHttpPrams(postData);
            mapParams.put("sign", sign);

            // Posts to checkUrl plus checkUrlGGnotify. The game hears PaySucc only after this
            // verification succeeds.
            SDKHttpUtil.DoHttpPostAsyncTask(CommonStaticValue.checkUrl+CommonStaticValue.checkUrlGGnotify, mapParams, new HttpBaseHandle() {
                @Override
                protected void _doHandleMessage(String msg) {
                    SDKLog.i("google:Pay:通知后台支付成功返回信息:"+msg);
                    SDKReportManager.StartSDKStepReport(unityPlayer, SDKReportCode.SDKPayResultServerToSDK);
                    try {
                        JSONObject jsonRecharge = SDKUtil.StringToJson(msg);
                        int code = jsonRecharge.getInt("code");
                        String retmsg = jsonRecharge.getString("msg");
                        // On an accepted code the game receives PaySucc, with sdkext set to a JSON
                        // object such as {"orderId":"<Google order id>"}.
                        if(SDKUtil.CheckHttpReturnCode(code,unityPlayer)) {
                            SDKReportManager.StartSDKStepReport(unityPlayer, SDKReportCode.SDKPayResultSDKToClient);
                            SDKErrMsgInfo errprInfo = SDKUtil.GetErrString(SDKErrEnum.NONE, "支付结果后台验证成功", 0);
                            errprInfo.msgId = mPayInfo.msgId;
                            JSONObject evjson = new JSONObject() ;
                            // KeyValueToJson returns the object it filled, which is why evjson is
                            // reassigned.
                            evjson = SDKUtil.KeyValueToJson(evjson,"orderId",data.getOrderId());
                            errprInfo.sdkext =evjson.toString();
                            SDKEventManager.getInstance().CallEvent("PaySucc", errprInfo.toJsonString());

                        }else{
                            // A rejected verification fires PayFail with the backend code, even
                            // though the item has already been consumed.
                            SDKErrMsgInfo errprInfo = SDKUtil.GetErrString(SDKErrEnum.SERVER_PAY_ERR, "根据code码查看登录失败原因", code);
                            errprInfo.msgId = mPayInfo.msgId;
                            SDKReportManager.StartSDKStepReport(unityPlayer, SDKReportCode.SDKPayResultSDKToClient);
                            SDKEventManager.getInstance().CallEvent("PayFail", errprInfo.toJsonString());
                        }

                    } catch (Exception e) {
                        // A parse error also fires PayFail with SDK_PHP_MSG_ERROR and includes the
                        // raw reply text.
                        SDKLog.e("google:Pay:通知后台支付成功返回信息处理出错"+e.toString());
                        e.printStackTrace();
                        SDKErrMsgInfo errprInfo = SDKUtil.GetErrString(SDKErrEnum.SDK_ERR, "google:Pay:通知后台支付成功返回信息有错误,信息："+msg, SDKErrCodeEnum.SDK_PHP_MSG_ERROR.Value());
                        errprInfo.msgId = mPayInfo.msgId;
                        SDKReportManager.StartSDKStepReport(unityPlayer, SDKReportCode.SDKPayResultSDKToClient);
                        SDKEventManager.getInstance().CallEvent("PayFail", errprInfo.toJsonString());
                        SDKReportManager.StartSDKStepReport(unityPlayer, SDKReportCode.SDKCatchError ,"google:_DoPayNotify通知后台支付成功返回信息处理出错:"+e.getMessage());
                    }
                }
            });

        }catch (Exception e){
            // Catches synchronous errors while building the request, such as reading price data
            // when _m_curSkuDetails is null, and fires PayFail with GOOGLE_PAY_Notify_ERR.
            e.printStackTrace();

            SDKErrMsgInfo errprInfo = SDKUtil.GetErrString(SDKErrEnum.SDK_ERR, "google:Pay:通知后台支付成功的代码出错 :"+ e.toString(), SDKErrCodeEnum.GOOGLE_PAY_Notify_ERR.Value());
            errprInfo.msgId = mPayInfo.msgId;
            SDKEventManager.getInstance().CallEvent("PayFail", errprInfo.toJsonString());
            SDKReportManager.StartSDKStepReport(unityPlayer, SDKReportCode.SDKCatchError ,"google:_DoPayNotify代码出错:"+ e.getMessage());
        }
    }
    //确认订阅商品
    private void _acknowledgePurchase(final Purchase data)
    {
        // Acknowledgement is keyed by the purchase token, just as consumption is.
        AcknowledgePurchaseParams  acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(data.getPurchaseToken())
                        .build();
        AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = new AcknowledgePurchaseResponseListener(){

            @Override
            public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                // On OK it continues to _DoPayNotify, which for SUBS fires PaySucc with the
                // purchase token.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK    )  {

                    SDKLog.i("google:Pay:Acknowledge purchase success");
                    _DoPayNotify(data);

                }else {
                    // The failure text carries both the response code and the debug message, and
                    // the response code is also the error code.
                    SDKErrMsgInfo errprInfo = SDKUtil.GetErrString(SDKErrEnum.GOOGLE_ERR, "acknowledgePurchase failed,code=" + billingResult.getResponseCode() + ",\nerrorMsg=" + billingResult.getDebugMessage(), billingResult.getResponseCode());
                    errprInfo.msgId = mPayInfo.msgId;
                    SDKLog.e("google:Pay:_acknowledgePurchase:"+errprInfo.toJsonString());
                    SDKEventManager.getInstance().CallEvent("PayFail", errprInfo.toJsonString());
                }


            }
        };

        // Asynchronous; the listener above handles both outcomes.
        mBillingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
    }
    /**
     * Takes a JSON string with a product array of pay_product_id and app_product_id pairs. It
     * answers with a GetProductSucc or GetProductFail event carrying the msgId from the same
     * payload.
     */
    public void RequestProducts(String PayInfo){

        SDKLog.i("google:Pay:请求详细商品信息:"+PayInfo);
        // The same JSON text is parsed a second time as SDKInitInfo, used here only for its msgId.
        SDKInitInfo initinfo = SDKBaseInfo.JsonString2Object(SDKInitInfo.class,PayInfo);
        JSONObject json= null;
        try {
            json = SDKUtil.StringToJson(PayInfo);
            JSONArray jsonproducts = json.getJSONArray("product");
            List<String> skuList = new ArrayList<>();
            // proMap maps each Google SKU to the app's own product id. A repeated pay_product_id
            // keeps the last app_product_id, while skuList keeps both copies.
            Map<String,String>proMap = new HashMap<>();
            for(int i=0;i<jsonproducts.length();i++){
                JSONObject jsonpr = jsonproducts.getJSONObject(i);
                skuList.add(jsonpr.getString("pay_product_id"));
                proMap.put(jsonpr.getString("pay_product_id"),jsonpr.getString("app_product_id"));
            }
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            // Only in-app products are queried, so subscription SKUs in the list return no
            // details.
            params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
            mBillingClient.querySkuDetailsAsync(params.build(),
                    new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(BillingResult billingResult,
                                                         List<SkuDetails> skuDetailsList) {
                            if (billingResult.getResponseCode() ==BillingClient.BillingResponseCode.OK)
                            {
                                // An OK reply with an empty list fires no event at all.
                                if (skuDetailsList.size()>0)
                                {
                                    JSONObject resdata=new JSONObject();
                                    try {
                                        resdata.put("pay_type", CommonStaticValue.pay_type_gg);
                                        JSONArray ProductList = new JSONArray();
                                        int index=0;
                                        for (SkuDetails item : skuDetailsList)
                                        {
                                            JSONObject jsonobj = new JSONObject();
                                            // The app id is looked up by the returned SKU. For
                                            // example, pay_product_id "gem_100" with
                                            // app_product_id "1001" gives
                                            // {"app_product_id":"1001","sku":"gem_100",...}.
                                            jsonobj.put("app_product_id",proMap.get(item.getSku()));
                                            jsonobj.put("sku", item.getSku());
                                            jsonobj.put("price", item.getPrice());
                                            jsonobj.put("dec", item.getDescription());
                                            jsonobj.put("icon", item.getIconUrl());

                                            // index grows by one per item, so the entries fill the
                                            // array in the order Google returned them.
                                            ProductList.put(index++, jsonobj);
                                        }
                                        resdata.put("product", ProductList);
                                        resdata.put("msgId",initinfo.msgId);
                                    }catch (JSONException je){
                                        je.printStackTrace();
                                    }
                                    SDKLog.i("google:Pay:请求详细商品信息google返回:"+resdata.toString());
                                    SDKEventManager.getInstance().CallEvent("GetProductSucc",resdata.toString());
                                }
                            }else
                            {
                                // A non-OK code fires GetProductFail with the Play response code.
                                SDKLog.e("google:Pay:请求详细商品信息google返回处理错误:"+billingResult.getResponseCode());
                                SDKErrMsgInfo errprInfo = SDKUtil.GetErrString(SDKErrEnum.GOOGLE_ERR, "Google请求商品失败，请根据code码查看详细错误信息",billingResult.getResponseCode());
                                errprInfo.msgId = initinfo.msgId;
                                SDKEventManager.getInstance().CallEvent("GetProductFail", errprInfo.toJsonString());
                            }
                        }
                    });
        } catch (Exception e) {
            // Covers bad input JSON and a null mBillingClient, and reports them with
            // GOOGLE_GET_PRODUCT_ERR.
            SDKLog.e("google:Pay:请求详细商品信息处理错误"+e.toString());
            SDKErrMsgInfo errprInfo = SDKUtil.GetErrString(SDKErrEnum.SDK_ERR, e.toString(), SDKErrCodeEnum.GOOGLE_GET_PRODUCT_ERR.Value());
            JSONObject jsonlogin = SDKUtil.StringToJson(PayInfo);
            errprInfo.msgId = initinfo.msgId;
            SDKEventManager.getInstance().CallEvent("GetProductFail", errprInfo.toJsonString());
            SDKReportManager.StartSDKStepReport(unityPlayer, SDKReportCode.SDKCatchError ,"google:RequestProducts代码出错:"+ e.getMessage());
        }
    }

    /**
     * Mirrors RequestPay, but posts to checkUrlRechargeSub and sets mPayType to SUBS. That setting
     * later routes the result to acknowledgement and makes _DoPayNotify skip the backend.
     */
    public void RequestSubscribe(SDKRequestPayInfoGoogle PayInfo)
    {
        mPayInfo = PayInfo;
        mPayType = BillingClient.SkuType.SUBS;
        try {
            SDKLog.i("google:Pay:开始调用google订阅:" + PayInfo.toString());

            // Signed exactly as in RequestPay, from PayInfo and the secret.
            String sign = SDKRequestPayInfoGoogle.GetAppSignForLogin("MJ", CommonStaticValue.secret, PayInfo);
            //请求后台下单
            Map<String, String> mapParams = SDKRequestPayInfoGoogle.GetHttpPrams(PayInfo);
            mapParams.put("sign", sign);
            SDKReportManager.StartSDKStepReport(unityPlayer, SDKReportCode.SDKPaySDKToServer);
            SDKHttpUtil.DoHttpPostAsyncTask(CommonStaticValue.checkUrl + CommonStaticValue.checkUrlRechargeSub, mapParams, new HttpBaseHandle() {

                @Override
                protected void _doHandleMessage(String msg) {
                    SDKReportManager.StartSDKStepReport(unityPlayer, SDKReportCode.SDKPayServerToSDK_DrderId);
                    SDKLog.i("google:Pay:php后台返回支付信息:" + msg);

                    try {
                        JSONObject jsonRecharge = SDKUtil.StringToJson(msg);
                        int code = jsonRecharge.getInt("code");
                        String retmsg = jsonRecharge.getString("msg");

                        if (SDKUtil.CheckHttpReturnCode(code,unityPlayer)) {
                            JSONObject jsonresult = SDKUtil.StringToJson(jsonRecharge.getString("result"));
                            String outTradeNo = jsonresult.getString("order_id");
                            String thxSign = jsonresult.getString("pay_sign");
                            String payCallbackId = jsonresult.getString("extension");
                            String payoutsideId = jsonresult.getString("sku_id");
                            _DOGooglePaySubscribe(outTradeNo, thxSign, payCallbackId, payoutsideId);
                        } else {
                            // The backend's rejection code is passed on as SERVER_PAY_ERR.
                            SDKErrMsgInfo errprInfo = SDKUtil.GetErrString(SDKErrEnum.SERVER_PAY_ERR, "根据code码查看登录失败原因", code);
                            errprInfo.msgId = mPayInfo.msgId;
                            SDKEventManager.getInstance().CallEvent("PayFail", errprInfo.toJsonString());
                        }

                    } catch (Exception e) {
                        //解析错误
                        e.printStackTrace();
                        // Missing fields or malformed JSON end here with the raw reply attached.
                        SDKErrMsgInfo errprInfo = SDKUtil.GetErrString(SDKErrEnum.SDK_ERR, "Php后台获取订阅商品解析出错,信息："+msg, SDKErrCodeEnum.SDK_PHP_MSG_ERROR.Value());
                        errprInfo.msgId = mPayInfo.msgId;
                        SDKEventManager.getInstance().CallEvent("PayFail", errprInfo.toJsonString());
                        SDKReportManager.StartSDKStepReport(unityPlayer, SDKReportCode.SDKCatchError ,"google:RequestSubscribe，Php后台获取订阅商品解析出错:"+e.getMessage() );
                    }

                }
            });
        } catch (Exception e) {
            //代码错误
            SDKLog.e("google:Pay:支付订阅代码有错误：" + e.toString());
            // Synchronous errors before the request is queued are reported with GOOGLE_PAY_ERR.
            SDKErrMsgInfo errprInfo = SDKUtil.GetErrString(SDKErrEnum.SDK_ERR, "google:Pay:支付订阅代码有错误：" + e.toString(), SDKErrCodeEnum.GOOGLE_PAY_ERR.Value());
            errprInfo.msgId = mPayInfo.msgId;
            SDKEventManager.getInstance().CallEvent("PayFail", errprInfo.toJsonString());
            e.printStackTrace();
            SDKReportManager.StartSDKStepReport(unityPlayer, SDKReportCode.SDKCatchError ,"google:RequestSubscribe代码出错:"+e.getMessage() );
        }

    }
    /**
     * Like _DOGooglePay but for the SUBS type. It replaces an old subscription and does not set
     * _m_curSkuDetails, which the SUBS branch of _DoPayNotify never reads.
     */
    protected void _DOGooglePaySubscribe(String inOrderId,String token,String payCallbackId,String payoutsideId){
        String sku = payoutsideId;
        try {
            List skuList = new ArrayList<>();
            skuList.add(sku);
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            // Queries the subscription SKU type. An in-app SKU here returns an empty list.
            params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);
            SDKReportManager.StartSDKStepReport(unityPlayer, SDKReportCode.SDKPaySDKToType);
            mBillingClient.querySkuDetailsAsync(params.build(),
                    new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(BillingResult billingResult,
                                                         List<SkuDetails> skuDetailsList) {
                            SDKLog.i("google:Pay:请求订阅商品详细信息=getResponseCode==" + billingResult.getResponseCode());

                            if (billingResult.getResponseCode() ==BillingClient.BillingResponseCode.OK)
                            {
                                if(skuDetailsList.size()>0)
                                {
                                    for(SkuDetails item :skuDetailsList)
                                    {
                                        item.getSku();
                                        item.getPrice();

                                        // setOldSku takes oldSku and oldSkuToken from mPayInfo, so
                                        // the new subscription replaces the one the request names.
                                        // IMMEDIATE_WITH_TIME_PRORATION switches right away and
                                        // credits the unused time of the old plan.
                                        BillingFlowParams flowParams =  BillingFlowParams.newBuilder().setSkuDetails(item)
                                                .setOldSku(mPayInfo.oldSku,mPayInfo.oldSkuToken)
                                                .setReplaceSkusProrationMode(BillingFlowParams.ProrationMode.IMMEDIATE_WITH_TIME_PRORATION)
                                                .setObfuscatedAccountId(inOrderId).build();
                                        // Logs the old SKU and token actually placed in the flow
                                        // params, so a wrong replacement target can be spotted.
                                        SDKLog.i("google:Pay:-订阅-oldsku:"+flowParams.getOldSku()+":"+flowParams.getOldSkuPurchaseToken());
                                        // As with in-app purchases, OK here only means the screen
                                        // opened. The acknowledgement happens later through
                                        // onPurchasesUpdated.
                                        int responseCode = mBillingClient.launchBillingFlow(unityPlayer,flowParams).getResponseCode();
                                        if (responseCode == BillingClient.BillingResponseCode.OK)
                                        {
                                            //启动订阅成功
                                            SDKLog.i("google:Pay:成功启动google支付-订阅");
                                        }
                                        else
                                        {
                                            SDKLog.e("google:Pay:启动google支付订阅失败,code=" + responseCode);
                                            SDKErrMsgInfo errprInfo = SDKUtil.GetErrString(SDKErrEnum.GOOGLE_ERR, "google:Pay:启动google支付订阅失败,code=" + responseCode, responseCode);
                                            errprInfo.msgId = mPayInfo.msgId;
                                            SDKEventManager.getInstance().CallEvent("PayFail", errprInfo.toJsonString());
                                        }
                                    }
                                }else
                                {
                                    // An empty list fires PayFail with code 0.
                                    SDKLog.e("google:Pay:google后台订阅商品信息列表为空.");
                                    SDKErrMsgInfo errprInfo = SDKUtil.GetErrString(SDKErrEnum.GOOGLE_ERR, "google:Pay:google后台订阅商品信息列表为空", 0);
                                    errprInfo.msgId = mPayInfo.msgId;
                                    SDKEventManager.getInstance().CallEvent("PayFail", errprInfo.toJsonString());
                                }

                            }else
                            {
                                // The debug message goes into the error text, and the Play
                                // response code is the error code.
                                SDKLog.e("google:Pay:从google后台获取订阅商品信息失败,Msg=" + billingResult.getDebugMessage());

                                SDKErrMsgInfo errprInfo = SDKUtil.GetErrString(SDKErrEnum.GOOGLE_ERR, "google:Pay:从google后台获取订阅商品信息失败"+billingResult.getDebugMessage(), billingResult.getResponseCode());
                                errprInfo.msgId = mPayInfo.msgId;
                                SDKEventManager.getInstance().CallEvent("PayFail", errprInfo.toJsonString());
                            }

                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
            // Unlike the in-app path, a synchronous error here is reported with code 0.
            SDKErrMsgInfo errprInfo = SDKUtil.GetErrString(SDKErrEnum.SDK_ERR, "google:Pay:订阅SDK代码错误", 0);
            errprInfo.msgId = mPayInfo.msgId;
            SDKEventManager.getInstance().CallEvent("PayFail", errprInfo.toJsonString());
            SDKReportManager.StartSDKStepReport(unityPlayer, SDKReportCode.SDKCatchError ,"google:_DOGooglePaySubscribe代码出错:"+ e.getMessage());
        }
    }

    /**
     * Cancels nothing itself. It opens the Play Store subscription management page for the given
     * SKU and package, where the user cancels.
     */
    public void CancelSubscribe(Context context, SDKGoogleCancelSubscribeInfo cancelInfo)
    {
        try {
            SDKLog.e("GooglePayMgr:CancelSubscribe:" +cancelInfo.sku_id+"-"+ cancelInfo.PackageName);
            // sku_id and PackageName are placed directly into the query string of the page
            // address.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions?sku=" + cancelInfo.sku_id + "&package=" + cancelInfo.PackageName));
            context.startActivity(browserIntent);
        } catch (ActivityNotFoundException anfe) {
            // If no activity can handle the view intent, a short toast is shown and no event is
            // fired.
            Toast.makeText(context, "Cant open the browser", Toast.LENGTH_SHORT).show();
        }
    }
}
