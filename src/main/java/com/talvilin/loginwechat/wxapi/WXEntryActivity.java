/*
 * Receives WeChat SDK callbacks in a full-screen activity and passes the result to the shared
 * WeChatPlatform object. onCreate builds an IWXAPI with the platform's app id and hands it the
 * launching intent, and onNewIntent does the same for any later intent. onResp sends a successful
 * SendAuth response to requestWeChatLogin and reports denied, cancelled and any other error codes
 * through weChatLoginError. The activity then finishes.
 */
package com.talvilin.loginwechat.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.talvilin.loginwechat.WeChatPlatform;
import com.solvevex.baseLibrary.log.AppLog;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信登录回调活动
 */
public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Unlike onResp, this line does not check getWeChatPlatform for null, so the shared
        // platform must exist before WeChat opens this activity.
        api = WXAPIFactory.createWXAPI(this,WeChatPlatform.Companion.getWeChatPlatform().getAppId());
        // handleIntent hands the data carried by the intent to onReq or onResp on this activity.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the newest intent, and api was already created in
        // onCreate.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests that WeChat starts itself are ignored, so only responses lead to any action.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Fetched once per response; every branch checks it for null, so a missing platform only
        // skips the report and the activity still finishes.
        WeChatPlatform weChatPlatform =WeChatPlatform.Companion.getWeChatPlatform();;
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
            {
                AppLog.i("WXTestonResp OK");
                // Only authorization responses are forwarded, so an ERR_OK response of another
                // type is logged and nothing else happens.
                if (baseResp instanceof SendAuth.Resp) {

                    SendAuth.Resp authResp = (SendAuth.Resp) baseResp;
                    if (weChatPlatform != null) {
                        weChatPlatform.requestWeChatLogin(authResp);
                    }
                }
            }
            break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            {

                AppLog.i("WXTestonResp ERR_AUTH_DENIED");
                if (weChatPlatform != null) {
                    weChatPlatform.weChatLoginError("onResp ERR_AUTH_DENIED");
                }
            }
            break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
            {


                AppLog.i("WXTestonResp ERR_USER_CANCEL ");
                if (weChatPlatform != null) {
                    weChatPlatform.weChatLoginError("onResp ERR_USER_CANCEL");
                }
            }
            break;
            default:
                // Any code not matched above is reported with both its number and errStr in the
                // message.
                AppLog.i("WXTestonResp default errCode "+baseResp.errCode);
                if (weChatPlatform != null) {
                    weChatPlatform.weChatLoginError("onResp default errCode:"+baseResp.errCode+"  baseResp.errStr:"+baseResp.errStr);
                }
                break;
        }

        // Runs after every branch, whatever the code, so the activity never stays open once a
        // response is handled.
        finish();
    }
}
