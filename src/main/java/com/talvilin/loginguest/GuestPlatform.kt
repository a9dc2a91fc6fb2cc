/*
 * Implements guest login for the login SDK. The device ID is read when the privacy policy is
 * accepted or when init runs, and login sends that ID to the guest-login endpoint. Each stage of
 * init and login emits a step report through SDKReportManager around telling the listener. Logout
 * never contacts the server and always reports success, while the phone-code, graph-code and
 * activity-result hooks do nothing.
 */
package com.talvilin.loginguest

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
import com.solvevex.baseLibrary.log.AppLog

/**
 *    described: 游客登陆
 */
class GuestPlatform : LoginBasePlatform() {

    var TAG = "GuestPlatform"
    /**
     * Holds the device ID that login sends as imei; it keeps its initial value until
     * agreePrivacyPolicy or init fills it, so calling login before either sends no real ID.
     */
    var deviceId = ""

    override fun IsSDKSupport(): Boolean {
        return true
    }

    override fun agreePrivacyPolicy() {
        super.agreePrivacyPolicy()
        // Reads the ID here as well so it is set even if the policy is agreed after init has run.
        deviceId = SDKDataUtil.GetPhoneDeviceId(LoginSdk.getInstance().activity.applicationContext)
    }


    /*** 初始化SDK */
    override fun init() {
        SDKReportManager.StartSDKStepReport(
            LoginSdk.getInstance().activity, SDKReportCode.g_sSDKTypeInitStart, "LoginSdk-${TAG}"
        )
        deviceId = SDKDataUtil.GetPhoneDeviceId(LoginSdk.getInstance().activity.applicationContext)
        val error = CommonSdkError.getError(SDKErr.NONE)
        error.commonErrorMsg = "Guest初始化完成"
        // The init listener hears success before isInit becomes true, so code it calls that checks
        // isInit still sees false.
        initListener?.onSuccess(error)
        isInit = true
        SDKReportManager.StartSDKStepReport(
            LoginSdk.getInstance().activity,
            SDKReportCode.g_sSDKTypeInitEnd,
            "LoginSdk-$TAG--$deviceId"
        )
    }

    /*** 初始化application类 */
    override fun initApp(application: Application?) {}

    /*** 游客登陆,requestBaseData目前未使用到 */
    override fun login(
        requestBaseData: LoginServiceRequestBaseData?,
        loginListener: LoginSdk.LoginListener?
    ) {

        // Stored on the instance, though the HTTP callbacks below use the captured parameter
        // directly.
        this.loginListener = loginListener

        val requestData = SDKLoginInfoGuest()
        requestData.imei = deviceId

        SDKReportManager.StartSDKStepReport(LoginSdk.getInstance().activity, SDKReportCode.g_sSDKTypeLoginToServer, "LoginSdk-${TAG}")

        // The posted body holds only the device ID wrapped in SDKLoginInfoGuest; the reply is
        // parsed as LoginServiceResultInfoData and passed on unchanged, possibly null.
        TalvilinHttp.getInstance().postReqSyn(
            URLConfig.g_checkUrl + LoginUrl.g_checkUrlGuestLogin,
            LoginServiceResultInfoData::class.java,
            requestData,
            object : TalvilinHttp.TalvilinHttpJsonCallback<LoginServiceResultInfoData?>() {

                override fun onSuccess(d: LoginServiceResultInfoData?) {
                    SDKReportManager.StartSDKStepReport(LoginSdk.getInstance().activity, SDKReportCode.g_sSDKTypeLoginServerToSDK, "LoginSdk-${TAG}")
                    SDKReportManager.StartSDKStepReport(LoginSdk.getInstance().activity, SDKReportCode.g_sSDKTypeLoginSDKToClient, "LoginSdk-${TAG}")
                    loginListener?.onSuccess(d)
                    AppLog.e(TAG, "----------TalvilinHttp---------", d.toString())
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    AppLog.e(TAG, "----------TalvilinHttp---------", e.message)
                    // The throwable is mapped to a CommonSdkError for the listener, and the
                    // error-step report is sent only after the listener returns.
                    val error = CommonSdkError.getError(e)
                    loginListener?.onError(error)
                    SDKReportManager.StartSDKStepReport(LoginSdk.getInstance().activity, SDKReportCode.g_sSDKTypeLoginSDKToClientErr, "LoginSdk-${TAG}  error:${error}")
                }
            })
    }

    /*** 用户注销 */
    override fun logout(
        requestBaseData: LoginServiceRequestBaseData?,
        loginListener: LoginSdk.LoginListener?
    ) {
        val error = CommonSdkError.getError(SDKErr.NONE)
        error.commonErrorMsg = "Guest 登出成功"
        // Builds a success reply locally: code is SDKErr.NONE's code and result holds the JSON of
        // the success error object, the same data type login hands to listeners.
        val data = LoginServiceResultInfoData()
        data.code = SDKErr.NONE.code
        data.msg = "Guest 登出成功"
        data.result = error.toJson()
        loginListener?.onSuccess(data)
    }

    /*** 请求手机图形验证码 */
    override fun requestGraphCode(
        requestBaseData: ReqPhoneMsgData?,
        loginListener: LoginSdk.LoginListener?
    ) {
    }

    /*** 请求手机验证码 */
    override fun requestPhoneCode(
        requestBaseData: ReqPhoneMsgData?,
        loginListener: LoginSdk.LoginListener?
    ) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }
}
