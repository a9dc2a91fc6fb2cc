/*
 * Connects the common payment SDK to WeChat Pay on Android. init reads the WeChat app id from
 * manifest metadata, creates and registers the WeChat API, and reports success to initListener.
 * RequestPay posts the order to the recharge endpoint, turns the signing fields in the server
 * reply into a PayReq, and sends it to WeChat. The result comes back through payResult, which
 * reports to the listener that RequestPay stored, so RequestPay must run before payResult.
 * Product, subscription and cancel requests do nothing.
 */
package com.talvilin.paywechat

import android.app.Application
import com.talvilin.commonpay.PayBasePlatform
import com.talvilin.commonpay.PaySDK
import com.talvilin.commonpay.config.PayUrl
import com.talvilin.commonpay.data.PayCreateResultData
import com.talvilin.commonpay.data.PayResultData
import com.talvilin.commonpay.data.ReqCancelSubscribelData
import com.talvilin.commonpay.data.ReqPayInfoData
import com.talvilin.commonpay.data.ReqProductInfoData
import com.talvilin.commonpay.data.ReqSubscribeInfoData
import com.talvilin.commonsdk.config.SDKErr
import com.talvilin.commonsdk.config.URLConfig
import com.talvilin.commonsdk.error.CommonSdkError
import com.talvilin.commonsdk.http.TalvilinHttp
import com.solvevex.baseLibrary.log.AppLog
import com.solvevex.baseLibrary.utils.AppUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.google.gson.Gson
import org.json.JSONObject

class PayWeChat : PayBasePlatform() {

    /**
     * Stays null until init runs.
     */
    private var wxApi: IWXAPI? = null

    var appId: String = ""

    init {
        // Each construction overwrites the shared reference, so payWeChat always points to the
        // most recently built instance.
        payWeChat = this
    }
    override fun IsSDKSupport(): Boolean {
        return true
    }

    override fun initApp(application: Application?) {

    }

    override fun init() {
        // Reads the "WECHAT_ID_KEY" metadata through the SDK's current activity. The same appId is
        // passed to registerApp and copied into each PayReq.
        appId = AppUtils.getMetaDataFromAppication(
            PaySDK.getInstance().activity,
            "WECHAT_ID_KEY"
        )
        wxApi = WXAPIFactory.createWXAPI(
            PaySDK.getInstance().activity.applicationContext,
            appId,
            true
        )
        wxApi?.registerApp(appId)
        initListener?.onSuccess(CommonSdkError.getError(SDKErr.NONE).also {
            it.commonErrorMsg = "WeChat 初始化完成"
        })

        // isInit is set only after initListener has been told of success.
        isInit = true
    }

    override fun RequestProductsInfo(
        reqProductInfoData: ReqProductInfoData?,
        loginListener: PaySDK.PayListener?
    ) {
        //微信支付不支持
    }

    override fun RequestSubscribe(
        reqSubscribeInfoData: ReqSubscribeInfoData?,
        loginListener: PaySDK.PayListener?
    ) {
        //微信支付不支持
    }

    override fun CancelSubscribe(
        cancelSubscribelData: ReqCancelSubscribelData?,
        loginListener: PaySDK.PayListener?
    ) {
        //微信支付不支持
    }

    override fun RequestPay(
        reqPayInfoData: ReqPayInfoData?,
        loginListener: PaySDK.PayListener?
    ) {
        // Stored before the HTTP call so that both HTTP callbacks and the later payResult report
        // to this same listener.
        payListener = loginListener
        // The request body is reqPayInfoData, and the reply is parsed into PayCreateResultData.
        TalvilinHttp.getInstance().postReqSyn(URLConfig.g_checkUrl + PayUrl.g_checkUrlRecharge,
            PayCreateResultData::class.java, reqPayInfoData, object :
                TalvilinHttp.TalvilinHttpJsonCallback<PayCreateResultData?>() {
                override fun onSuccess(d: PayCreateResultData?) {
                    // Only code 200 starts the WeChat payment; pay_sign_data (a map as Gson parsed
                    // it) must hold all four keys, since getString throws JSONException when one
                    // is missing.
                    if (d != null && d.code == 200) {
                        val payResultInfo = d.pay_sign
                        // Converting the object back to JSON text lets JSONObject read each value
                        // as a string, whatever type Gson gave it.
                        val payResultSignData = JSONObject(Gson().toJson(d.pay_sign_data))
                        val prepary_id = payResultSignData.getString("prepayid")
                        val partnerid = payResultSignData.getString("partnerid")
                        val timestamp = payResultSignData.getString("timestamp")
                        val noncestr = payResultSignData.getString("noncestr")
                        weChatPay(prepary_id, noncestr, partnerid, timestamp, payResultInfo)
                    } else {
                        if (d != null) {
                            payListener.onError(
                                CommonSdkError.getError(SDKErr.SDK_PHP_MSG_ERROR).also {
                                    it.commonErrorMsg = d.msg
                                    // The server's own code goes into serviceErrorCode, while the
                                    // SDK error type stays SDK_PHP_MSG_ERROR.
                                    it.serviceErrorCode = d.code
                                }
                            )
                        }
                    }
                }

                override fun onError(e: Throwable?) {
                    payListener.onError(CommonSdkError.getError(e))
                }
            });
    }


    /**
     * When isError is true, the listener gets WE_CHAT_ERROR with WeChat's code and message. For
     * example, errorCode -2 gives the text "WeChat支付失败, code: -2, errorMsg: …" and a
     * commonErrorCode of -2.
     */
    override fun payResult(isError: Boolean, errorCode: Int, errorMsg: String?) {
        if (isError) {
            payListener.onError(
                CommonSdkError.getError(SDKErr.WE_CHAT_ERROR).also {
                    it.commonErrorMsg = "WeChat支付失败, code: $errorCode, errorMsg: $errorMsg"
                    it.commonErrorCode = errorCode
                }
            )
        } else {
            payListener.onSuccess(PayResultData().also {
                // PayUnityMsgManager takes only code 200 as a paid order.
                it.code = 200
                it.msg = "支付成功"
            })
        }
    }

    private fun weChatPay(
        prepay_id: String,
        noncestr: String,
        partnerId: String,
        timestamp: String,
        sign: String
    ) {
        // pay_sign from the server becomes the request's sign, and packageValue is the fixed
        // "Sign=WXPay".
        val request = PayReq()
        request.appId = appId // 应用ID， 微信开发平台审核通过的应用APPID（请务必保证是正确的）
        request.partnerId = partnerId // 微信支付分配的商户号（请务必保证是正确的）
        request.prepayId = prepay_id // 预支付订单号（请务必保证是正确的）
        request.packageValue = "Sign=WXPay" // 固定值
        request.nonceStr = noncestr // 随机字符串（请务必保证是正确的）
        request.timeStamp = timestamp // 时间戳（请务必保证是正确的）
        request.sign = sign
        request.extData = "app data" // optional
        AppLog.e("wechat:Pay:支付开始：$request")
        // If init has not run, wxApi is null and no request is sent.
        wxApi?.sendReq(request)
    }

    companion object {
        /**
         * Reading this before any PayWeChat has been constructed throws
         * UninitializedPropertyAccessException.
         */
        lateinit var payWeChat: PayWeChat
    }
}
