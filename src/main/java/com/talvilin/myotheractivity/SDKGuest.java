/*
 * Guest login backend behind the ISDKBase interface, driven by a Unity activity. Init stores the
 * activity and an optional imei from a JSON parameter and fires InitSDKSucc. RequestLoginThird
 * then signs the app id, imei and ip with the configured secret, posts them asynchronously to the
 * guest login URL, and turns the server reply into a LoginThirdSucc or LoginThirdFail event tagged
 * with the request's msgId. Logout, payment, subscription and product queries are not offered to
 * guests, and each of them only echoes the msgId back in a fail event. Request outcomes reach the
 * caller through SDKEventManager events, not through return values.
 */
package com.talvilin.myotheractivity;

import android.content.Intent;
import android.util.Log;

import com.talvilin.sdk.sdkcommon.event.SDKEventManager;
import com.talvilin.sdk.sdkcommon.http.HttpBaseHandle;
import com.talvilin.sdk.sdkcommon.http.SDKHttpUtil;
import com.talvilin.sdk.sdkcommon.info.SDKBaseInfo;
import com.talvilin.sdk.sdkcommon.info.SDKErrMsgInfo;
import com.talvilin.sdk.sdkcommon.info.SDKEventReportInfo;
import com.talvilin.sdk.sdkcommon.info.SDKInitInfo;
import com.talvilin.sdk.sdkcommon.info.SDKLoginInfoVisitor;
import com.talvilin.sdk.sdkcommon.info.SDKRequestLoginThirdInfo;
import com.talvilin.sdk.sdkcommon.msdk.ISDKBase;
import com.talvilin.sdk.sdkcommon.report.SDKReportCode;
import com.talvilin.sdk.sdkcommon.report.SDKReportManager;
import com.talvilin.sdk.sdkcommon.util.CommonStaticValue;
import com.talvilin.sdk.sdkcommon.util.SDKErrCodeEnum;
import com.talvilin.sdk.sdkcommon.util.SDKErrEnum;
import com.talvilin.sdk.sdkcommon.util.SDKLog;
import com.talvilin.sdk.sdkcommon.util.SDKUtil;
import com.unity3d.player.UnityPlayerActivity;

import java.util.Map;

import org.json.JSONObject;

public class SDKGuest implements ISDKBase {
    private UnityPlayerActivity unityPlayer;
    /**
     * Only Init sets imei. It stays null until Init parses a JSON param, and it becomes empty when
     * that JSON has no imei key; RequestLoginThird sends whichever of these it holds.
     */
    private String imei;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only logs the result; no guest state depends on it.
        SDKLog.i("Guest:onActivityResult-" + requestCode + "-" + resultCode + "-" + data);
    }


    /**
     * Guards Init, so a second call skips the parsing and just fires InitSDKSucc again and returns
     * true.
     */
    protected boolean isInited = false;
    @Override
    public boolean Init(UnityPlayerActivity context, String param) {

        if(isInited){
            SDKErrMsgInfo errMsgInfo = SDKUtil.GetErrString(SDKErrEnum.NONE,"Guest初始化完成",0);
            SDKEventManager.getInstance().CallEvent("InitSDKSucc",errMsgInfo.toJsonString());
            return true;
        }

        SDKLog.i("Guest:commonInitSDK");

        unityPlayer = context;
        // If StringToJson yields null, imei is left untouched, and any exception is only printed,
        // so Init still reports success below.
        try {
            JSONObject paramJson = SDKUtil.StringToJson(param);
            if (paramJson != null) {
                if (paramJson.has("imei")) {
                    imei = paramJson.getString("imei");
                } else {
                    imei = "";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //SDK初始化的通知
        SDKErrMsgInfo errMsgInfo = SDKUtil.GetErrString(SDKErrEnum.NONE,"Guest初始化完成",0);
        SDKEventManager.getInstance().CallEvent("InitSDKSucc",errMsgInfo.toJsonString());
        isInited = true;
        return true;

    }

    @Override
    public void RequestLoginThird(SDKRequestLoginThirdInfo logininfo) {
        // Precondition: SDKApplication.onCreate must already have created initInfo and stored
        // secret and checkUrl, because they are read here without checks.
        SDKLoginInfoVisitor sdkLoginInfo = new SDKLoginInfoVisitor();
        sdkLoginInfo.app_id =  CommonStaticValue.initInfo.app_id;
        sdkLoginInfo.imei = imei;
        sdkLoginInfo.ip = CommonStaticValue.ip;
        // The sign and the form fields from GetHttpPrams are both derived from the same
        // sdkLoginInfo, and the sign is then added to the form as the sign field.
        String sign = SDKLoginInfoVisitor.GetAppSignForLogin("MJ",CommonStaticValue.secret,sdkLoginInfo);
        Map params = SDKLoginInfoVisitor.GetHttpPrams(sdkLoginInfo);
        params.put("sign", sign);
        SDKLog.i("Guest:游客登录 RequestLoginThird:");
        // Runs when the asynchronous POST completes. Each of its three outcomes carries the
        // original msgId, so the caller can match the reply to its request.
        HttpBaseHandle httpBaseHandle = new HttpBaseHandle() {
            @Override
            protected void _doHandleMessage(String uname) {
                Log.e("Unity", "游客登录 httpreturn:" + uname);
                try {
                    JSONObject jsonObject = SDKUtil.StringToJson(uname);
                    int ret_code = jsonObject.getInt("code");
                    // The msg value is read and discarded. Because org.json's getString throws
                    // when the key is missing, a reply without msg goes to the catch branch.
                    jsonObject.getString("msg");
                    if (SDKUtil.CheckHttpReturnCode(ret_code, unityPlayer)) {
                        //登录验证OK
                        SDKReportManager.StartSDKStepReport(unityPlayer, SDKReportCode.SDKTypeLoginSDKToClient);
                        // result is read as a string, parsed into JSON, and given msgId before it
                        // is forwarded as LoginThirdSucc.
                        JSONObject json = SDKUtil.StringToJson(jsonObject.getString("result"));
                        JSONObject resultJson = SDKUtil.KeyValueToJson(json, "msgId", logininfo.msgId);
                        SDKEventManager.getInstance().CallEvent("LoginThirdSucc", resultJson.toString());
                    } else {
                        // The server's code is passed both to the step report and as the error
                        // code of LoginThirdFail, so a reply with code 1003 shows 1003 in both.
                        SDKErrMsgInfo errMsgInfo = SDKUtil.GetErrString(SDKErrEnum.SERVER_LOGIN_ERR, "游客登录请求账号信息错误，根据code码查看失败原因", ret_code);
                        errMsgInfo.msgId = logininfo.msgId;
                        SDKReportManager.StartSDKStepReport(unityPlayer, SDKReportCode.SDKTypeLoginSDKToClientErr, Integer.toString(ret_code));
                        SDKEventManager.getInstance().CallEvent("LoginThirdFail", errMsgInfo.toJsonString());
                    }

                } catch (Exception ex) {
                    // Any parse or missing-key error ends here and is reported with the fixed
                    // GUEST_LOGIN code instead of a server code.
                    ex.printStackTrace();
                    SDKErrMsgInfo errMsgInfo = SDKUtil.GetErrString(SDKErrEnum.SDK_ERR, "SDK代码有错误", SDKErrCodeEnum.GUEST_LOGIN.Value());
                    errMsgInfo.msgId = logininfo.msgId;
                    SDKEventManager.getInstance().CallEvent("LoginThirdFail", errMsgInfo.toJsonString());
                }
            }
        };

        // The guest login path is appended to the configured base checkUrl.
        String url = CommonStaticValue.checkUrl + CommonStaticValue.checkUrlGuestLogin;
        SDKHttpUtil.DoHttpPostAsyncTask(url, params, httpBaseHandle);

    }

    @Override
    public void RequestLogoutThird(String param) {
        // param is parsed only to recover the msgId for the fail event.
        SDKInitInfo initInfo = SDKBaseInfo.JsonString2Object(SDKInitInfo.class,param);
        SDKErrMsgInfo errMsgInfo = SDKUtil.GetErrString(SDKErrEnum.SDK_ERR,"游客不提供登出操作", SDKErrCodeEnum.GUEST_LOGOUT_NO_SUPPORT.Value());
        errMsgInfo.msgId = initInfo.msgId;
        SDKEventManager.getInstance().CallEvent("LogoutThirdFail",errMsgInfo.toJsonString());
    }



    @Override
    public void RequestPay(String param) {
        SDKInitInfo initInfo = SDKBaseInfo.JsonString2Object(SDKInitInfo.class,param);
        SDKErrMsgInfo errMsgInfo = SDKUtil.GetErrString(SDKErrEnum.SDK_ERR,"游客不提供支付相关操作", SDKErrCodeEnum.GUEST_PAY_NO_SUPPORT.Value());
        errMsgInfo.msgId = initInfo.msgId;
        SDKEventManager.getInstance().CallEvent("PayFail",errMsgInfo.toJsonString());
    }

    @Override
    public void RequestSubscribe(String param) {
        // Subscribing, like CancelSubscribe below, reuses the PayFail event and the
        // GUEST_PAY_NO_SUPPORT code, so its failure carries the same event name and code as a
        // refused payment.
        SDKInitInfo initInfo = SDKBaseInfo.JsonString2Object(SDKInitInfo.class,param);
        SDKErrMsgInfo errMsgInfo = SDKUtil.GetErrString(SDKErrEnum.SDK_ERR,"游客不提供支付相关操作", SDKErrCodeEnum.GUEST_PAY_NO_SUPPORT.Value());
        errMsgInfo.msgId = initInfo.msgId;
        SDKEventManager.getInstance().CallEvent("PayFail",errMsgInfo.toJsonString());
    }

    @Override
    public void CancelSubscribe(String param) {
        SDKInitInfo initInfo = SDKBaseInfo.JsonString2Object(SDKInitInfo.class,param);
        SDKErrMsgInfo errMsgInfo = SDKUtil.GetErrString(SDKErrEnum.SDK_ERR,"游客不提供支付相关操作", SDKErrCodeEnum.GUEST_PAY_NO_SUPPORT.Value());
        errMsgInfo.msgId = initInfo.msgId;
        SDKEventManager.getInstance().CallEvent("PayFail",errMsgInfo.toJsonString());
    }

    @Override
    public void RequestProductInfo(String param) {
        SDKInitInfo initInfo = SDKBaseInfo.JsonString2Object(SDKInitInfo.class,param);
        SDKErrMsgInfo errMsgInfo = SDKUtil.GetErrString(SDKErrEnum.SDK_ERR,"游客不提供查询商品操作", SDKErrCodeEnum.GUEST_GET_PRODUCT_NO_SUPPORT.Value());
        errMsgInfo.msgId = initInfo.msgId;
        SDKEventManager.getInstance().CallEvent("GetProductFail",errMsgInfo.toJsonString());
    }

    /**
     * Guest mode sends no event reports, and both report methods do nothing.
     */
    @Override
    public void EventReport(SDKEventReportInfo info) {

    }

    @Override
    public void EventReportPurchase(SDKEventReportInfo info) {

    }


    /**
     * Returns true whether or not Init has run.
     */
    @Override
    public boolean IsSDKSupport() {
        return true;
    }
}
