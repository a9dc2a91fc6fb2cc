// Stand-in for com.tencent.mm.opensdk.openapi.WXAPIFactory. The returned API plays the WeChat app:
// a sign-in request (SendAuth.Req) is answered with the account queued in standin.signin.SignInQueue
// ("wechat"; its auth code) or cancelled; a pay request (PayReq) is answered cancelled unless a
// test set standin.billing.BillingStandIn paid. The answer starts <appPackage>.wxapi.WXEntryActivity
// (sign-in) or <appPackage>.wxapi.WXPayEntryActivity (pay), whose handleIntent hands it to onResp.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import standin.billing.BillingStandIn;
import standin.signin.SignInQueue;

public class WXAPIFactory {
    private static final String TAG = "WXAPI";
    private static final String EXTRA_TYPE = "standin.wx.type";
    private static final String EXTRA_ERR_CODE = "standin.wx.errCode";
    private static final String EXTRA_ERR_STR = "standin.wx.errStr";
    private static final String EXTRA_TRANSACTION = "standin.wx.transaction";
    private static final String EXTRA_CODE = "standin.wx.code";
    private static final String EXTRA_STATE = "standin.wx.state";
    private static final String EXTRA_PREPAY_ID = "standin.wx.prepayId";
    private static final String EXTRA_EXT_DATA = "standin.wx.extData";

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    /**
     * checkSignature is ignored here, unlike the WeChat OpenSDK, which checks the WeChat app's
     * signature before talking to it when the flag is true.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInApi(context, appId);
    }

    private static final class StandInApi implements IWXAPI {
        private final Context context;
        private String appId;

        StandInApi(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String id) {
            appId = id;
            Log.i(TAG, "registerApp " + id);
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            // Always true in this stub, unlike the OpenSDK, which asks the package manager whether
            // WeChat is installed.
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            Log.i(TAG, "sendReq " + req.getClass().getSimpleName() + " " + req + " appId=" + appId);
            Intent answer = new Intent().putExtra(EXTRA_TYPE, req.getType()).putExtra(EXTRA_TRANSACTION, req.transaction);
            String activity;
            if (req instanceof SendAuth.Req) {
                SendAuth.Req auth = (SendAuth.Req) req;
                String userId = SignInQueue.poll(SignInQueue.WECHAT);
                answer.putExtra(EXTRA_STATE, auth.state);
                if (userId == null) {
                    answer.putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL).putExtra(EXTRA_ERR_STR, "user cancelled");
                } else {
                    answer.putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK)
                            .putExtra(EXTRA_CODE, SignInQueue.token(SignInQueue.WECHAT, userId));
                }
                activity = ".wxapi.WXEntryActivity";
            } else if (req instanceof PayReq) {
                PayReq pay = (PayReq) req;
                boolean paid = BillingStandIn.isPaid();
                Log.i(TAG, "pay " + pay.prepayId + (paid ? " paid" : " cancelled"));
                answer.putExtra(EXTRA_PREPAY_ID, pay.prepayId).putExtra(EXTRA_EXT_DATA, pay.extData)
                        .putExtra(EXTRA_ERR_CODE, paid ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL)
                        .putExtra(EXTRA_ERR_STR, paid ? null : "user cancelled");
                activity = ".wxapi.WXPayEntryActivity";
            } else {
                return false;
            }
            String pkg = context.getPackageName();
            // The answer goes straight to the app's own entry Activity, not through the WeChat app
            // as with the OpenSDK, so that Activity must be declared under exactly this name or
            // startActivity throws ActivityNotFoundException.
            answer.setClassName(pkg, pkg + activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(answer);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(EXTRA_TYPE)) {
                return false;
            }
            BaseResp resp;
            if (intent.getIntExtra(EXTRA_TYPE, 0) == ConstantsAPI.COMMAND_PAY_BY_WX) {
                PayResp pay = new PayResp();
                pay.prepayId = intent.getStringExtra(EXTRA_PREPAY_ID);
                pay.extData = intent.getStringExtra(EXTRA_EXT_DATA);
                resp = pay;
            } else {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.code = intent.getStringExtra(EXTRA_CODE);
                auth.state = intent.getStringExtra(EXTRA_STATE);
                resp = auth;
            }
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
            resp.errStr = intent.getStringExtra(EXTRA_ERR_STR);
            resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
            handler.onResp(resp);
            return true;
        }
    }
}
