/*
 * Connects phone-number login to the login SDK's platform interface. Login, SMS-code and
 * graph-code requests are each sent by POST to the check URL plus an endpoint path, and the JSON
 * reply is parsed into LoginServiceResultInfoData. Each step is logged through SDKReportManager
 * under a label built from TAG, and the outcome is passed to the caller's listener. Init and
 * logout make no network call and report success at once.
 */
package com.talvilin.loginphone

import android.app.Application
import android.content.Intent

import com.talvilin.commonsdk.config.SDKErr
import com.talvilin.commonsdk.config.URLConfig
import com.talvilin.commonsdk.error.CommonSdkError
import com.talvilin.commonsdk.http.TalvilinHttp
import com.talvilin.commonsdk.report.SDKReportCode
import com.talvilin.commonsdk.report.SDKReportManager
import com.talvilin.commonsdk.util.SDKDataUtil
import com.talvilin.loginlibrary.LoginBasePlatform
import com.talvilin.loginlibrary.LoginSdk
import com.talvilin.loginlibrary.config.LoginUrl
import com.talvilin.loginlibrary.data.LoginServiceRequestBaseData
import com.talvilin.loginlibrary.data.LoginServiceResultInfoData
import com.talvilin.loginlibrary.data.ReqPhoneMsgData

/**
 * Implements the LoginBasePlatform hooks for the phone channel; the initApp and onActivityResult
 * hooks are left empty.
 */
class PhonePlatform : LoginBasePlatform() {

    /**
     * Returns true unconditionally, so this platform is always reported as supported.
     */
    override fun IsSDKSupport(): Boolean {
        return true
    }

    /**
     * Appended to "LoginSdk-" in every report label, giving "LoginSdk-PhonePlatform"; it is a var,
     * so reassigning it changes later labels.
     */
    var TAG = "PhonePlatform"
    /**
     * No application-level setup is done here; all startup work happens in init.
     */
    override fun initApp(app: Application?) {

    }

    /**
     * Sends the init-start report, notifies initListener with an SDKErr.NONE error object, then
     * sets isInit. Because the listener runs first, code inside onSuccess still sees the earlier
     * isInit value.
     */
    override fun init() {
        SDKReportManager.StartSDKStepReport(LoginSdk.getInstance().activity,SDKReportCode.g_sSDKTypeInitStart,"LoginSdk-"+TAG)
        CommonSdkError.getError(SDKErr.NONE).also {
            it.setCommonErrorMsg("Phone 初始化完成")
            initListener?.onSuccess(it)
        }

        isInit = true
        SDKReportManager.StartSDKStepReport(LoginSdk.getInstance().activity,SDKReportCode.g_sSDKTypeInitEnd,"LoginSdk-"+TAG)
    }

    /**
     * Contacts no server and ignores requestBaseData. It builds a result with code SDKErr.NONE and
     * places the success error object in its result field.
     */
    override fun logout(
        requestBaseData: LoginServiceRequestBaseData?,
        loginListener: LoginSdk.LoginListener?
    ) {
        CommonSdkError.getError(SDKErr.NONE).also {
            it.setCommonErrorMsg("Phone 登出成功")
            LoginServiceResultInfoData().also { data ->
                data.code = SDKErr.NONE.getCode()
                data.msg = "Phone 登出成功"
                data.result = it
                loginListener?.onSuccess(data)
            }

        }
    }

    override fun login(
        requestBaseData: LoginServiceRequestBaseData?,
        loginListener: LoginSdk.LoginListener?
    ) {
        // Stored on the base class, but the callbacks below call the captured parameter rather
        // than this field.
        this.loginListener = loginListener
        // The JSON string in ext becomes the request body as a PhoneBindReq; a null
        // requestBaseData passes null ext to the parser.
        val req = SDKDataUtil.JsonString2Object(PhoneBindReq::class.java,requestBaseData?.ext)

        SDKReportManager.StartSDKStepReport(LoginSdk.getInstance().activity,SDKReportCode.g_sSDKTypeLoginToServer,"LoginSdk-"+TAG)
        TalvilinHttp.getInstance().postReqSyn(URLConfig.g_checkUrl+ LoginUrl.g_checkUrlSendMobileLogin,LoginServiceResultInfoData::class.java,
            req,object : TalvilinHttp.TalvilinHttpJsonCallback<LoginServiceResultInfoData>(){

                // The throwable is wrapped as a CommonSdkError, reported with its string form
                // after "error:", then handed to the listener.
                override fun onError(e: Throwable?) {
                    CommonSdkError.getError(e).run {
                        SDKReportManager.StartSDKStepReport(
                            LoginSdk.getInstance().activity,
                            SDKReportCode.g_sSDKTypeLoginSDKToClientErr,
                            "LoginSdk-" + TAG + "  error:" + this
                        )
                        loginListener?.onError(this)
                    }


                }

                // Two reports are sent in order, server-to-SDK then SDK-to-client, before the
                // reply is forwarded unchanged, which may be null.
                override fun onSuccess(d: LoginServiceResultInfoData?) {
                    SDKReportManager.StartSDKStepReport(LoginSdk.getInstance().activity,SDKReportCode.g_sSDKTypeLoginServerToSDK,"LoginSdk-"+TAG)
                    SDKReportManager.StartSDKStepReport(LoginSdk.getInstance().activity,SDKReportCode.g_sSDKTypeLoginSDKToClient,"LoginSdk-"+TAG)
                    loginListener?.onSuccess(d)
                }
            })

    }

    /**
     * Posts the ReqPhoneMsgData unchanged to the SMS-code endpoint; this listener is not stored on
     * the instance.
     */
    override fun requestPhoneCode(
        requestBaseData: ReqPhoneMsgData?,
        loginListener: LoginSdk.LoginListener?
    ) {
        SDKReportManager.StartSDKStepReport(LoginSdk.getInstance().activity,SDKReportCode.g_sSDKTypeLoginPhoneReqCode,"LoginSdk-"+TAG)
        TalvilinHttp.getInstance().postReqSyn(URLConfig.g_checkUrl+ LoginUrl.g_checkUrlSendLoginSmsCode,LoginServiceResultInfoData::class.java,
            requestBaseData,object : TalvilinHttp.TalvilinHttpJsonCallback<LoginServiceResultInfoData>(){
                override fun onSuccess(d: LoginServiceResultInfoData?) {
                    SDKReportManager.StartSDKStepReport(LoginSdk.getInstance().activity,SDKReportCode.g_sSDKTypeLoginPhoneResCode,"LoginSdk-"+TAG)
                    loginListener?.onSuccess(d)
                }

                // Uses the same report code as the success path, so failures differ in the report
                // only by the "error:" suffix in the label.
                override fun onError(e: Throwable?) {
                    CommonSdkError.getError(e).run {
                        SDKReportManager.StartSDKStepReport(
                            LoginSdk.getInstance().activity,
                            SDKReportCode.g_sSDKTypeLoginPhoneResCode,
                            "LoginSdk-" + TAG + "  error:" + this
                        )
                        loginListener?.onError(this)
                    }
                }
            })
    }

    /**
     * Mirrors requestPhoneCode but uses the graph-code endpoint and its own report codes.
     */
    override fun requestGraphCode(
        requestBaseData: ReqPhoneMsgData?,
        loginListener: LoginSdk.LoginListener?
    ) {
        SDKReportManager.StartSDKStepReport(LoginSdk.getInstance().activity,SDKReportCode.g_sSDKTypeLoginPhoneReqGraphCode,"LoginSdk-"+TAG)
        TalvilinHttp.getInstance().postReqSyn(URLConfig.g_checkUrl+ LoginUrl.g_checkUrlSendVerifyCode,LoginServiceResultInfoData::class.java,
            requestBaseData,object : TalvilinHttp.TalvilinHttpJsonCallback<LoginServiceResultInfoData>(){
                override fun onSuccess(d: LoginServiceResultInfoData?) {
                    SDKReportManager.StartSDKStepReport(LoginSdk.getInstance().activity,SDKReportCode.g_sSDKTypeLoginPhoneResGraphCode,"LoginSdk-"+TAG)
                    loginListener?.onSuccess(d)
                }

                // As with the SMS path, the error report reuses the success report code.
                override fun onError(e: Throwable?) {
                    CommonSdkError.getError(e).run {
                        SDKReportManager.StartSDKStepReport(
                            LoginSdk.getInstance().activity,
                            SDKReportCode.g_sSDKTypeLoginPhoneResGraphCode,
                            "LoginSdk-" + TAG + "  error:" + this
                        )
                        loginListener?.onError(this)
                    }
                }
            })
    }

    /**
     * No activity results are handled for this platform.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }
}
