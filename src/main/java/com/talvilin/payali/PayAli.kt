/*
 * Pays through Alipay in three steps. RequestPay asks the recharge server to create an order.
 * aliPay then runs the Alipay PayTask on a new thread with the signed order string from that
 * reply. Finally, aliPayHandler turns the task's result map into a success or an error for the
 * listener. The listener is kept in payListener between these steps, and activity is filled by
 * init, so init must run before a payment reaches aliPay. Subscription, cancel and product
 * requests are accepted but do nothing.
 */
package com.talvilin.payali

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Message
import android.text.TextUtils

import com.alipay.sdk.app.PayTask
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

import com.google.gson.Gson
import org.json.JSONObject

class PayAli:PayBasePlatform() {

    private lateinit var activity : Activity

    /**
     * Handler() with no Looper binds to the thread that constructs PayAli, so handleMessage runs
     * there and not on the payment thread.
     */
    @SuppressLint("HandlerLeak")
    private val aliPayHandler = object: Handler() {
        override fun handleMessage(msg: Message) {
            // Only SDK_PAY_FLAG messages are handled; any other what value is ignored.
            if (msg.what == SDK_PAY_FLAG) {
                val resultObj = msg.obj as Map<String?, String?>
                val result = PayResult(resultObj)
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                val resultInfo = result.result
                val resultStatus = result.resultStatus
                val memo = result.memo
                // resultCode is used only on the failure path, as the error code and in the
                // message. For example, status "6001" gives code 6001 and the message
                // "Ali:Pay:支付失败, code:6001, msg:" followed by memo.
                val resultCode = resultStatus!!.toInt()
                // Only the exact status "9000" counts as paid; every other status goes to the
                // error branch.
                if (TextUtils.equals(resultStatus, "9000")) {
                    val result = PayResultData()
                    // PayUnityMsgManager takes only code 200 as a paid order.
                    result.code = 200
                    result.msg = "支付成功"
                    result.result = resultInfo
                    payListener.onSuccess(result)
                } else {
                    val error = CommonSdkError.getError(SDKErr.Ali_ERROR)
                    error.setCommonErrorMsg("Ali:Pay:支付失败, code:$resultCode, msg:$memo")
                    error.setCommonErrorCode(resultCode)
                    payListener.onError(error)
                }
            }
        }
    }

    /**
     * No-op, so the listener passed in is never called.
     */
    override fun CancelSubscribe(
        cancelSubscribelData: ReqCancelSubscribelData?,
        loginListener: PaySDK.PayListener?
    ) {

    }

    /**
     * Reports support unconditionally, without checking anything on the device.
     */
    override fun IsSDKSupport(): Boolean = true

    override fun RequestPay(reqPayInfoData: ReqPayInfoData?, loginListener: PaySDK.PayListener?) {
        // Kept in the shared field because the HTTP callback and aliPayHandler report later. A new
        // RequestPay made before an earlier one finishes sends the earlier result to the newer
        // listener.
        payListener = loginListener
        TalvilinHttp.getInstance().postReqSyn(URLConfig.g_checkUrl + PayUrl.g_checkUrlRecharge, PayCreateResultData::class.java,
            reqPayInfoData,object : TalvilinHttp.TalvilinHttpJsonCallback<PayCreateResultData>() {
                override fun onError(e: Throwable?) {
                    payListener.onError(CommonSdkError.getError(e))
                }

                override fun onSuccess(d: PayCreateResultData?) {
                    // Only server code 200 starts payment. pay_sign_data (a map as Gson parsed it)
                    // must contain pay_sign_info, or getString throws. A null response reports
                    // nothing.
                    if (d != null && d.code == 200 ) {
                        // pay_sign_data is serialized back to JSON text and parsed with org.json,
                        // so pay_sign_info can be read by name whatever object Gson built for it.
                        val json = JSONObject(Gson().toJson(d.pay_sign_data))
                        val orderInfo = json.getString("pay_sign_info")
                        aliPay(orderInfo)
                    } else {
                        if (d != null) {
                            // Server-side failure: for example, a reply with code 500 and msg "m"
                            // becomes an SDK_PHP_MSG_ERROR carrying service code 500 and message
                            // "m".
                            val error = CommonSdkError.getError(SDKErr.SDK_PHP_MSG_ERROR)
                            error.setCommonErrorMsg(d.msg)
                            error.setServiceErrorCode(d.code)
                            payListener.onError(error)
                        }

                    }



                }
            })
    }

    /**
     * No-op, like the subscribe request below, so neither listener is ever called.
     */
    override fun RequestProductsInfo(
        reqProductInfoData: ReqProductInfoData?,
        loginListener: PaySDK.PayListener?
    ) {

    }

    override fun RequestSubscribe(
        reqSubscribeInfoData: ReqSubscribeInfoData?,
        loginListener: PaySDK.PayListener?
    ) {

    }

    /**
     * Uses the activity set by init. The Runnable passes payV2's result map to aliPayHandler as
     * msg.obj, with what set to SDK_PAY_FLAG.
     */
    fun aliPay(orderInfo: String) {
        val payRunnable = Runnable {
            val alipay = PayTask(activity)
            val result = alipay.payV2(orderInfo, true)
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            aliPayHandler.sendMessage(msg)
        }
        // 必须异步调用
        val payThread = Thread(payRunnable)
        payThread.start()
    }

    /**
     * Must run before aliPay, because activity is lateinit and is read there; the activity is
     * captured once, at this call.
     */
    override fun init() {
        activity = PaySDK.getInstance().activity
        isInit = true
    }

    override fun initApp(application: Application?) {

    }

    companion object {
        /**
         * Message code that marks Alipay results so aliPayHandler handles them.
         */
        private const val SDK_PAY_FLAG = 1
    }
}
