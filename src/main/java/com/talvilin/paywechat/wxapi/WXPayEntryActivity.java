/*
 * Activity that the WeChat OpenSDK opens to deliver a payment response. It creates an IWXAPI with
 * the app id from PayWeChat, passes each incoming intent to handleIntent, and in onResp reports
 * the outcome to PayWeChat.payResult before finishing.
 */
package com.talvilin.paywechat.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.talvilin.paywechat.PayWeChat;
import com.solvevex.baseLibrary.log.AppLog;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler
{

	private IWXAPI api;

    @Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// The api object must exist before onNewIntent runs, because that method uses it.
		api = WXAPIFactory.createWXAPI(this, PayWeChat.Companion.getPayWeChat().getAppId());

		api.handleIntent(getIntent(), this);
	}

    @Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		// Replaces the stored intent so that later getIntent calls return the new one.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req)
	{
	}

	@Override
	public void onResp(BaseResp resp)
	{
		AppLog.e("微信支付结果" + resp.toString());
		if(resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX)
		{
			// An errCode of 0 is reported as payResult(false, 0, ""); every other code is passed
			// on with its message and a first argument of true.
			if (resp.errCode == 0)
			{
				PayWeChat.Companion.getPayWeChat().payResult(false,0,"");
			}
			else
			{
				PayWeChat.Companion.getPayWeChat().payResult(true,resp.errCode,resp.errStr);
			}
		}
		else
		{
			// Responses of any other type are reported as failures too, with their own code and
			// message.
			PayWeChat.Companion.getPayWeChat().payResult(true,resp.errCode,resp.errStr);
		}
		finish();
	}
}
