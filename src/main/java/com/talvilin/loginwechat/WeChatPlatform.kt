/*
 * Runs WeChat sign-in in two halves: init creates and registers the WeChat API with an app id read
 * from the application, and login sends WeChat an auth request for the snsapi_userinfo scope. The
 * answer arrives later through requestWeChatLogin, which posts the returned code to the check
 * server, or through weChatLoginError. Both halves report to the listener that login stored. The
 * init block publishes each new instance in the companion field, so those two entry points can be
 * reached without holding a reference. init must run before login or IsSDKSupport, since both use
 * wxApi.
 */
package com.talvilin.loginwechat

import android.app.Application
import android.content.Intent
import android.text.TextUtils

import com.talvilin.commonsdk.config.SDKErr
import com.talvilin.commonsdk.config.URLConfig
import com.talvilin.commonsdk.error.CommonSdkError
import com.talvilin.commonsdk.http.TalvilinHttp
import com.talvilin.commonsdk.report.SDKReportCode
import com.talvilin.commonsdk.report.SDKReportManager
import com.talvilin.loginlibrary.LoginBasePlatform
import com.talvilin.loginlibrary.LoginSdk
import com.talvilin.loginlibrary.config.LoginUrl
import com.talvilin.loginlibrary.data.LoginServiceRequestBaseData
import com.talvilin.loginlibrary.data.LoginServiceResultInfoData
import com.talvilin.loginlibrary.data.ReqPhoneMsgData
import com.solvevex.baseLibrary.log.AppLog
import com.solvevex.baseLibrary.utils.AppUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 *  Info Description:
 *       微信授权平台; 1 调用微信登录login()(登录成功会返回code), 2.向服务器请求校验校验
 */
class WeChatPlatform:LoginBasePlatform() {

    /**
     * Each construction overwrites the shared companion field, so it points at the most recently
     * created platform; reading it before any instance exists throws because it is lateinit.
     */
    init {
        weChatPlatform = this
    }
    var TAG = "WeChatPlatform"
    var appId = ""
    /*微信api*/
    private var wxApi : IWXAPI ? = null

    /**
     * Depends on init having created wxApi; called earlier, the !! throws NullPointerException.
     */
    override fun IsSDKSupport(): Boolean = wxApi!!.isWXAppInstalled

    /**
     * 功能点: 1.初始化微信 2.request授权
     */

    override fun init() {
        //上报SDK 初始化
        SDKReportManager.StartSDKStepReport(LoginSdk.getInstance().activity,
            SDKReportCode.g_sSDKTypeInitStart,"LoginSdk-${TAG}");


        // The id read here under WECHAT_ID_KEY is passed both to createWXAPI and to registerApp,
        // so the two calls always get the same value.
        appId = AppUtils.getMetaDataFromAppication(LoginSdk.getInstance().activity,"WECHAT_ID_KEY")
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        wxApi = WXAPIFactory.createWXAPI(LoginSdk.getInstance().activity!!.applicationContext,appId,true)
        //将应用的appId注册到微信
        wxApi?.registerApp(appId)

        // No failure is reported on this path. isInit is set only after the listener call, so a
        // listener that checks it inside onSuccess still sees false.
        var error = CommonSdkError.getError(SDKErr.NONE)
        error.setCommonErrorMsg("WeChat 初始化完成")
        this.initListener?.onSuccess(error)
        isInit = true

        //上报SDK 初始化被使用到，初始化完成
        SDKReportManager.StartSDKStepReport(LoginSdk.getInstance().activity,SDKReportCode.g_sSDKTypeInitEnd,"LoginSdk-${TAG}");
    }

    /*App初次启动时调用，完成SDK相关信息的基础配置，初始化工作＃*/
    override fun initApp(application: Application?) {
    }

    /**
     * 功能点:1.1 调用微信登录(获取code , 用于服务器验证 )
     */
    override fun login(
        requestBaseData: LoginServiceRequestBaseData?,
        loginListener: LoginSdk.LoginListener?
    ) {
        this.loginListener = loginListener
        val req = SendAuth.Req()
        // 授权读取用户信息
        req.scope = "snsapi_userinfo"
        // 自定义信息
        req.state = "wechat_sdk_demo_test"
        // 向微信发送请求
        AppLog.e("WeChatPlatform" + wxApi + req + "微信登录！")
        // This only sends the auth request. The listener stored above gets the result later
        // through requestWeChatLogin or weChatLoginError.
        wxApi?.sendReq(req)
    }

    /*登出微信*/
    override fun logout(
        requestBaseData: LoginServiceRequestBaseData?,
        loginListener: LoginSdk.LoginListener?
    ) {
        // Nothing is sent to WeChat. Logout only reports success with code NONE, and it uses the
        // listener passed in, not the one login stored.
        var error = CommonSdkError.getError(SDKErr.NONE)
        error.setCommonErrorMsg("WeChat 登出成功")

        var resultData = LoginServiceResultInfoData()
        resultData.code = SDKErr.NONE.getCode()
        resultData.msg = "WeChat 登出成功"
        resultData.result = error
        loginListener?.onSuccess(resultData)
    }

    /*向服务器请求, weChatCode验证*/
    fun requestWeChatLogin(resp : SendAuth.Resp) {
        // A null or empty code stops here with an error, and no server request is made.
        if (TextUtils.isEmpty(resp.code)) {
            weChatLoginError("weChatCode is null")
            return
        }

        var reqData = WechatLoginInfo()
        reqData.code = resp.code

        // Results go to the listener stored by login rather than to a parameter, and if login
        // never ran, the ?. calls drop them. The server response is passed on as it is, including
        // one that carries a failing code.
        TalvilinHttp.getInstance().postReqSyn(URLConfig.g_checkUrl + LoginUrl.g_checkUrlWeChatLogin,
            LoginServiceResultInfoData::class.java,
            reqData,
            object :TalvilinHttp.TalvilinHttpJsonCallback<LoginServiceResultInfoData>() {
                override fun onError(e: Throwable?) {
                    loginListener?.onError(CommonSdkError.getError(e))
                }

                override fun onSuccess(d: LoginServiceResultInfoData?) {
                    loginListener?.onSuccess(d)
                }
            })
    }

    /*微信SDK 错误返回*/
    fun weChatLoginError(errorMsg : String) {
        // Example: weChatLoginError("weChatCode is null") delivers an error whose message is
        // "WeChatLogin :weChatCode is null".
        var error = CommonSdkError.getError(SDKErr.NONE)
        error.setCommonErrorMsg("WeChatLogin :$errorMsg")
        loginListener?.onError(error)
    }

    /**
     * WeChat results do not arrive through activity results here, and this platform offers no
     * graph or phone codes, so these overrides do nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun requestGraphCode(
        requestBaseData: ReqPhoneMsgData?,
        loginListener: LoginSdk.LoginListener?
    ) {
    }

    override fun requestPhoneCode(
        requestBaseData: ReqPhoneMsgData?,
        loginListener: LoginSdk.LoginListener?
    ) {

    }

    companion object {
        lateinit var weChatPlatform: WeChatPlatform
    }
}
