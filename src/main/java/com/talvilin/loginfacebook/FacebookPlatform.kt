/*
 * Connects the login library to Facebook sign-in. init checks the app's signing key hashes, sets
 * up the Facebook SDK, and registers both the login callback and the token tracker. login either
 * reuses a valid current token or opens the Facebook login flow. Each accepted token ends in
 * doLoginToPhp, which posts the user id and token to the server check URL and hands the server's
 * reply, with cached profile fields added, to loginListener. init must run before login and
 * onActivityResult, because it assigns activity and callbackManager.
 */
package com.talvilin.loginfacebook

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Base64
import com.facebook.AccessToken
import com.facebook.AccessTokenTracker
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.LoggingBehavior
import com.facebook.Profile
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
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
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays

/**
 * facebook平台类
 */
class FacebookPlatform : LoginBasePlatform() {
    /**
     * Used as the log tag, and appended to "LoginSdk-" in every step report label.
     */
    var TAG = "FacebookPlatform"
    lateinit var callbackManager: CallbackManager
    lateinit var accessTokenTracker: AccessTokenTracker
    /**
     * Token string last sent to the server through loginOnce. login clears it before a fresh
     * Facebook sign-in, so the callback and the token tracker cannot both submit the same token.
     */
    private var handledToken: String? = null

    /**
     * Forwards a token to doLoginToPhp unless its string equals handledToken. A null token is
     * never filtered: it resets handledToken to null and still reaches doLoginToPhp.
     */
    private fun loginOnce(token: AccessToken?) {
        if (token != null && token.token == handledToken) return
        handledToken = token?.token
        doLoginToPhp(token)
    }
    override fun IsSDKSupport(): Boolean {
        return isInitEd
    }
    /**
     * Starts true, so IsSDKSupport reports true even before init runs. init clears it only when
     * reading the signing key hash fails.
     */
    var isInitEd = true
    lateinit var activity: Activity

    override fun initApp(application: Application?) {}

    override fun init() {
        // Assigns the lateinit activity; every later !! or let on it depends on this having run
        // first.
        activity = LoginSdk.getInstance().activity
        activity?.let {
            SDKReportManager.StartSDKStepReport(
                it,
                SDKReportCode.g_sSDKTypeInitStart,
                "LoginSdk-" + TAG
            )
        }
        try {
            val info = activity!!.packageManager.getPackageInfo(
                activity!!.packageName,
                PackageManager.GET_SIGNATURES
            )
            // A null signatures array yields no iterations. A new digest per signature keeps one
            // hash from mixing into the next.
            for (signature in info.signatures.orEmpty()) {
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                AppLog.d(
                    TAG,
                    "facebook:KeyHash:" + activity!!.packageName + ":" + Base64.encodeToString(
                        md.digest(),
                        Base64.DEFAULT
                    )
                )
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // Either failure is reported through initListener and marks both init flags false.
            // Execution then continues with the SDK setup below.
            val sdkErrInfo = CommonSdkError.getError(SDKErr.SDK_ERR)
            sdkErrInfo.setCommonErrorMsg("Facebook 获取密匙出错")
            if (initListener != null) {
                initListener.onError(sdkErrInfo)
            }
            this.isInit = false
            this.isInitEd = false
        } catch (e: NoSuchAlgorithmException) {
            val sdkErrInfo = CommonSdkError.getError(SDKErr.SDK_ERR)
            sdkErrInfo.setCommonErrorMsg("Facebook 获取密匙出错")
            if (initListener != null) {
                initListener.onError(sdkErrInfo)
            }
            this.isInit = false
            this.isInitEd = false
        }
        // Created before registerCallback and before any onActivityResult, which forwards results
        // into this manager.
        callbackManager = CallbackManager.Factory.create()
        FacebookSdk.setIsDebugEnabled(true)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
        FacebookSdk.sdkInitialize(activity!!)
        FacebookSdk.setAutoLogAppEventsEnabled(true)
        FacebookSdk.setAdvertiserIDCollectionEnabled(true)
        LoginManager.getInstance()
            .registerCallback(callbackManager, object : FacebookCallback<LoginResult?> {
                // A null LoginResult gives a null token, which loginOnce still passes on to
                // doLoginToPhp.
                override fun onSuccess(loginResult: LoginResult?) {
                    val accessToken = loginResult?.accessToken
                    loginOnce(accessToken)
                }

                override fun onCancel() {
                    val sdkErrInfo = CommonSdkError.getError(SDKErr.FACEBOOK_ERR)
                    sdkErrInfo.setCommonErrorMsg("Facebook 登录取消")
                    // Cancel and error go to the loginListener field set by login, not to
                    // initListener.
                    loginListener.onError(sdkErrInfo)
                }

                override fun onError(error: FacebookException?) {
                    error?.printStackTrace()
                    val sdkErrInfo = CommonSdkError.getError(SDKErr.FACEBOOK_ERR)
                    sdkErrInfo.setCommonErrorMsg(
                        "Facebook 登录失败: " + error?.cause + ": " + error?.localizedMessage
                    )
                    loginListener.onError(sdkErrInfo)
                }
            })
        // A null new token is a logout, answered by logout's own listener; the first token is the
        // sign-in the callback above answers. A changed token of a signed-in user reruns the
        // server login for that account.
        accessTokenTracker = object : AccessTokenTracker() {
            override fun onCurrentAccessTokenChanged(
                oldAccessToken: AccessToken?,
                currentAccessToken: AccessToken?
            ) {
                try {
                    if (currentAccessToken == null) {
                        AppLog.i(TAG, "facebook: 登出成功")
                    } else if (oldAccessToken != null) {
                        AppLog.i(
                            TAG,
                            "facebook:登录账号变化，" + currentAccessToken.userId
                        )
                        loginOnce(currentAccessToken)
                    }
                } catch (e: Exception) {
                    AppLog.i(TAG, "facebook: 登出失败")
                    val sdkErrInfo = CommonSdkError.getError(SDKErr.NONE)
                    sdkErrInfo.setCommonErrorMsg("Facebook 登出失败:")
                    loginListener.onError(sdkErrInfo)
                }
            }
        }
        // Success is reported, and both flags are set true, once the SDK and its listeners are in
        // place.
        val sdkErrInfo = CommonSdkError.getError(SDKErr.NONE)
        sdkErrInfo.setCommonErrorMsg("Facebook 初始化完成")
        if (initListener != null) {
            initListener.onSuccess(sdkErrInfo)
        }
        isInitEd = true
        isInit = true
        AppLog.e(TAG, "-------init----------->", isInitEd, isInit)
    }

    /**
     * Stores the listener for the callback and server paths to use. With a current, unexpired
     * token, the server login runs at once and bypasses loginOnce. Otherwise the Facebook login
     * flow opens, and its result arrives through callbackManager and the registered callback.
     */
    override fun login(
        requestBaseData: LoginServiceRequestBaseData?,
        loginListener: LoginSdk.LoginListener?
    ) {
        this.loginListener = loginListener
        val accessToken = AccessToken.getCurrentAccessToken()
        if (accessToken != null && !accessToken.isExpired) {
            AppLog.i("facebook:已经登录，直接用现有accessToken登录")
            doLoginToPhp(accessToken)
        } else {
            AppLog.i("facebook:开始登录fb账号")
            // Clearing handledToken lets this sign-in's token through loginOnce, even if its
            // string matches one handled earlier.
            handledToken = null
            val permissionNeeds = Arrays.asList("pubic_profile")
            // Requests sign-in with an empty permission list.
            LoginManager.getInstance().logInWithReadPermissions(activity!!, emptyList())
        }

    }

    /**
     * Answers only the listener passed here, not the stored loginListener.
     */
    override fun logout(
        requestBaseData: LoginServiceRequestBaseData?,
        loginListener: LoginSdk.LoginListener?
    ) {
        AppLog.i(TAG, "facebook:请求登出")
        val token = AccessToken.getCurrentAccessToken()
        if (token != null) {
            // A DELETE on /{userId}/permissions/ revokes the app's grants for that user. The
            // callback ignores the Graph response and always logs out locally and reports success.
            val permissionsDeleteRequest = GraphRequest(
                token, "/" + token.userId
                        + "/permissions/", null, HttpMethod.DELETE,
                GraphRequest.Callback {
                    LoginManager.getInstance().logOut()
                    val loginResult: LoginServiceResultInfoData = LoginServiceResultInfoData()
                    val sdkErrInfo = CommonSdkError.getError(SDKErr.NONE)
                    sdkErrInfo.setCommonErrorMsg("facebook 登出成功")
                    loginResult.code = SDKErr.NONE.code
                    loginResult.msg = "facebook 登出成功"
                    loginResult.result = sdkErrInfo
                    loginListener?.onSuccess(loginResult)
                }
            )
            // The request runs asynchronously, so the listener hears of success only after it
            // completes.
            permissionsDeleteRequest.executeAsync()
        } else {
            // With no token there is nothing to revoke, so the local logout and the same success
            // result follow immediately.
            LoginManager.getInstance().logOut()
            val loginResult = LoginServiceResultInfoData()
            val sdkErrInfo = CommonSdkError.getError(SDKErr.NONE)
            sdkErrInfo.setCommonErrorMsg("facebook 登出成功")
            loginResult.code = SDKErr.NONE.code
            loginResult.msg = "facebook 登出成功"
            loginResult.result = sdkErrInfo
            loginListener?.onSuccess(loginResult)
        }
    }

    override fun requestPhoneCode(
        requestBaseData: ReqPhoneMsgData?,
        loginListener: LoginSdk.LoginListener?
    ) {

    }

    override fun requestGraphCode(
        requestBaseData: ReqPhoneMsgData?,
        loginListener: LoginSdk.LoginListener?
    ) {

    }

    /**
     * Feeds activity results into callbackManager, which is how a Facebook login result reaches
     * the registered callback. If init has not run, reading the lateinit callbackManager throws,
     * and the catch reports an SDK error to loginListener.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            callbackManager.onActivityResult(requestCode, resultCode, data)
            AppLog.i(
                TAG,
                "facebook:" + FacebookSdk.getSdkVersion() + " onActivityResult：requestCode=" + requestCode + "，resultCode=" + resultCode + "，data=" + data
            )
        } catch (e: Exception) {
            val sdkErrInfo = CommonSdkError.getError(SDKErr.SDK_ERR)
            sdkErrInfo.setCommonErrorMsg("facebook:onActivityResult：出错")
            loginListener?.let { loginListener.onError(sdkErrInfo) }
        }
    }

    /**
     * isFacebookInfoGet marks that doLoginToPhp has read the profile fields, and isPhpGet that the
     * server has answered. firstName and fullName keep the last profile values read.
     */
    var isFacebookInfoGet = false
    var isPhpGet = false
    var firstName: String = ""
    var fullName: String = ""

    /**
     * Reports the server step, builds the request from the token, copies cached profile fields,
     * and posts to the Facebook check URL. The callback merges the profile data into the server
     * reply before passing it to loginListener.
     */
    fun doLoginToPhp(token: AccessToken?) {
        activity?.let {
            SDKReportManager.StartSDKStepReport(
                it,
                SDKReportCode.g_sSDKTypeLoginToServer,
                "LoginSdk-" + TAG
            )
        }
        val accessToken = token?.token
        // With a null token this stores the text "null", because toString on a null String? gives
        // "null"; that text is then sent as userID.
        userId = token?.userId.toString()
        val data = SDKLoginInfoFacebook()
        data.userID = userId
        data.accessToken = accessToken
        isFacebookInfoGet = false
        val isLogin = AccessToken.getCurrentAccessToken() != null
        val profile = Profile.getCurrentProfile()
        // Profile fields update only when a current token and a cached profile both exist.
        // Otherwise values from an earlier login, or the empty defaults, go back with the reply.
        if (isLogin && profile != null) {
            avatar = profile.getProfilePictureUri(150, 150).toString()
            familyName = profile.lastName
            firstName = profile.firstName
            fullName = profile.name
        }
        isFacebookInfoGet = true

        TalvilinHttp.getInstance().postReqSyn(
            URLConfig.g_checkUrl + LoginUrl.g_checkUrlFbLogin,
            LoginServiceResultInfoData::class.java,
            data,
            object : TalvilinHttp.TalvilinHttpJsonCallback<LoginServiceResultInfoData?>() {
                override fun onError(e: Throwable?) {
                    val error = CommonSdkError.getError(e)
                    SDKReportManager.StartSDKStepReport(
                        activity!!,
                        SDKReportCode.g_sSDKTypeLoginSDKToClientErr,
                        "LoginSdk-" + TAG + "  error:" + error
                    )
                    loginListener?.let { loginListener.onError(error) }
                }

                override fun onSuccess(data: LoginServiceResultInfoData?) {
                    SDKReportManager.StartSDKStepReport(
                        activity!!,
                        SDKReportCode.g_sSDKTypeLoginServerToSDK,
                        "LoginSdk-" + TAG
                    )
                    isPhpGet = true
                    // Whatever the reply held in these fields and in platformId is replaced with
                    // the values kept here.
                    data?.avatar = avatar
                    data?.familyName = familyName
                    data?.firstName = firstName
                    data?.fullName = fullName
                    data?.platformId =
                        userId
                    SDKReportManager.StartSDKStepReport(
                        activity!!,
                        SDKReportCode.g_sSDKTypeLoginSDKToClient,
                        "LoginSdk-" + TAG
                    )
                    loginListener?.let { it1 -> loginListener.onSuccess(data) }
                }
            })

        // Issued once postReqSyn returns, marking the end of this login step.
        SDKReportManager.StartSDKStepReport(
            activity!!,
            SDKReportCode.g_sSDKTypeInitEnd,
            "LoginSdk-" + TAG
        )
    }

    /**
     * Set by doLoginToPhp and read in its success callback. userId is lateinit and holds a value
     * only after the first doLoginToPhp call.
     */
    private var avatar: String = ""
    private var familyName: String = ""
    lateinit var userId: String

}
