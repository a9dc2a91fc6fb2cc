/*
 * Connects the Facebook Android SDK to the game's SDK layer through ISDKBase, and reports each
 * outcome as a named SDKEventManager event whose JSON carries the caller's msgId. Init must run
 * first: it logs the signing key hashes, sets the app id, creates the CallbackManager and, once
 * Facebook reports it is ready, registers the login callback. Facebook logins and reused tokens
 * both go to _DoLoginToPhp, which posts the user id and token to the game server and turns its
 * reply into LoginThirdSucc or LoginThirdFail. Payment, subscription and product requests always
 * fail, and the two report methods forward analytics to AppEventsLogger.
 */
package com.talvilin.sdk.sdkfacebook;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.Base64;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.talvilin.sdk.sdkcommon.event.SDKEventManager;
import com.talvilin.sdk.sdkcommon.http.HttpBaseHandle;
import com.talvilin.sdk.sdkcommon.http.SDKHttpUtil;
import com.talvilin.sdk.sdkcommon.info.SDKBaseInfo;
import com.talvilin.sdk.sdkcommon.info.SDKErrMsgInfo;
import com.talvilin.sdk.sdkcommon.info.SDKEventReportInfo;
import com.talvilin.sdk.sdkcommon.info.SDKInitInfo;
import com.talvilin.sdk.sdkcommon.info.SDKRequestLoginThirdInfo;
import com.talvilin.sdk.sdkcommon.info.SDKReturnAccountInfo;
import com.talvilin.sdk.sdkcommon.msdk.ISDKBase;
import com.talvilin.sdk.sdkcommon.report.SDKReportCode;
import com.talvilin.sdk.sdkcommon.report.SDKReportManager;
import com.talvilin.sdk.sdkcommon.util.CommonStaticValue;
import com.talvilin.sdk.sdkcommon.util.ISDKSharedPreferences;
import com.talvilin.sdk.sdkcommon.util.SDKErrCodeEnum;
import com.talvilin.sdk.sdkcommon.util.SDKErrEnum;
import com.talvilin.sdk.sdkcommon.util.SDKLog;
import com.talvilin.sdk.sdkcommon.util.SDKUtil;
import com.talvilin.sdk.sdkfacebook.info.SDKLoginInfoFacebook;
import com.unity3d.player.UnityPlayerActivity;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Currency;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * mLoginInfo, stored by RequestLoginThird, is the request whose msgId the login callback, the
 * token tracker and the server handler copy into their events, so the newest request owns all
 * later results.
 */
public class SDKFacebook implements ISDKBase
{
	protected UnityPlayerActivity mUnityPlayer;
	/**
	 * Starts true and turns false only on an Init failure path; IsSDKSupport returns it unchanged.
	 */
	protected boolean m_bIsInitEd = true;
	/**
	 * Created in Init; onActivityResult forwards into it, which is how a finished Facebook login
	 * reaches the FacebookCallback registered in Init.
	 */
	@SuppressWarnings("deprecation")
	CallbackManager mCallbackManager;
	/**
	 * Watches the current Facebook token; when the token becomes null it sends LogoutThirdSucc.
	 */
	private AccessTokenTracker accessTokenTracker;
	protected SDKRequestLoginThirdInfo mLoginInfo;
	/**
	 * Set only on a successful server login, from the server's "result" object, with the login
	 * request's msgId copied onto it.
	 */
	private SDKReturnAccountInfo mAccountInfo;
	/**
	 * Created lazily, either in the SDK init callback or on the first EventReport or
	 * EventReportPurchase, whichever comes first.
	 */
	private AppEventsLogger mLogger;
	/**
	 * Preference key under which _DoLoginToPhp saves the Facebook user id before the game server
	 * has checked it.
	 */
	protected static String _saveFBIdKey="SDK_FB_ID";
	
	
	/**
	 * The activity must pass its results here, or Facebook login never completes. Any exception,
	 * including one from a CallbackManager that Init never created, is logged and reported as
	 * SDKCatchError instead of being thrown.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		try
		{
			mCallbackManager.onActivityResult(requestCode, resultCode, data);
			SDKLog.i("facebook:onActivityResult："+ requestCode+":"+resultCode+":"+String.valueOf(data));
		}
		catch(Exception e)
		{
			e.printStackTrace();
			SDKReportManager.StartSDKStepReport(mUnityPlayer, SDKReportCode.SDKCatchError, "Facebook:onActivityResult:"+e.getMessage());
			SDKLog.e("facebook:onActivityResult："+"出错"+e.getMessage());
		}
	} 
		
	/**
	 * Steps run in a fixed order: key hashes, app id, callback manager, SDK start, app activation,
	 * token tracker. A failure in the first two returns false and clears m_bIsInitEd. Success
	 * sends InitSDKSucc at once, without waiting for onInitialized.
	 */
	@SuppressWarnings("deprecation")
	public boolean Init(UnityPlayerActivity unityPlayer, String initStr)
	{
		mUnityPlayer = unityPlayer;
		try
		{
			// Log the key hash of each signing certificate for the Facebook app settings
			android.content.pm.PackageInfo info = mUnityPlayer.getPackageManager().getPackageInfo(mUnityPlayer.getPackageName(), PackageManager.GET_SIGNATURES);
			// Each signing certificate gets its own fresh SHA digest, so an APK with two
			// signatures logs two separate hashes.
			for (Signature signature : info.signatures)
			{
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				SDKLog.d("facebook:KeyHash:"+mUnityPlayer.getPackageName() + ":"+ Base64.encodeToString(md.digest(), Base64.DEFAULT));
			}
		}
		catch (PackageManager.NameNotFoundException e)
		{
			SDKLog.e("facebook:获取密匙出错"+e.toString());
			m_bIsInitEd = false;
			SDKReportManager.StartSDKStepReport(mUnityPlayer, SDKReportCode.SDKCatchError, "Facebook:获取密匙出错:"+e.getMessage());
			return false;
		}
		catch (NoSuchAlgorithmException e)
		{
			SDKLog.e("facebook:获取密匙出错"+e.toString());
			SDKReportManager.StartSDKStepReport(mUnityPlayer, SDKReportCode.SDKCatchError, "Facebook:获取密匙出错:"+e.getMessage());
			m_bIsInitEd = false;
			return false;
		}
		String fb_appId;
		try
		{
			// initStr must be JSON with a string "Id". replace removes every "fb" in it, so
			// "fb123456" becomes "123456". A missing Id causes the early return.
			JSONObject initJson=new JSONObject(initStr);
			fb_appId=initJson.getString("Id");
			fb_appId=fb_appId.replace("fb", "");
			FacebookSdk.setApplicationId(fb_appId);
		}
		catch(JSONException e)
		{
			e.printStackTrace();
			SDKReportManager.StartSDKStepReport(mUnityPlayer, SDKReportCode.SDKCatchError, "Facebook:FacebookSdkId丢失:"+e.getMessage());
			
			m_bIsInitEd = false;
			return false;
		}
		// Must exist before onInitialized passes it to registerCallback; otherwise login results
		// would have nowhere to go.
		mCallbackManager = CallbackManager.Factory.create();
		FacebookSdk.setIsDebugEnabled(true);
		FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
		FacebookSdk.sdkInitialize(mUnityPlayer, 1, new FacebookSdk.InitializeCallback()
		{
			
			@Override
			public void onInitialized()
			{
				SDKLog.i("facebook:Facebook初始化完成");
				FacebookSdk.setAutoLogAppEventsEnabled(true);
				FacebookSdk.setAdvertiserIDCollectionEnabled(true);
				
				// The null check keeps a logger that an earlier EventReport already created.
				if(mLogger==null)
					mLogger = AppEventsLogger.newLogger(mUnityPlayer);
				LoginManager.getInstance().registerCallback(mCallbackManager,new FacebookCallback<LoginResult>()
						{
							
							@Override
							public void onSuccess(LoginResult result)
							{
								// No event is sent here; LoginThirdSucc or LoginThirdFail comes
								// later from the server check in _DoLoginToPhp.
								AccessToken token=result.getAccessToken();
								_DoLoginToPhp(token);
								
							}
							
							@Override
							public void onError(FacebookException e)
							{
								e.printStackTrace();
								// An authorization failure first logs out, using a blank
								// SDKInitInfo, so the next login starts without the rejected
								// token. That logout sends its own LogoutThirdSucc event before
								// LoginThirdFail below.
								if(e instanceof FacebookAuthorizationException)
								{
									SDKInitInfo info=new SDKInitInfo();
									RequestLogoutThird(SDKUtil.Object2JsonString(info));
								}
								SDKErrMsgInfo info;
								info=SDKUtil.GetErrString(SDKErrEnum.FACEBOOK_ERR, "登录失败："+e.getCause()+":"+e.getLocalizedMessage(), 0);
								info.msgId=mLoginInfo.msgId;
								SDKEventManager.getInstance().CallEvent("LoginThirdFail",info.toJsonString());
								SDKLog.e("facebook:登录失败");
								SDKReportManager.StartSDKStepReport(mUnityPlayer, SDKReportCode.SDKCatchError, "Facebook:登录facebook错误:"+e.getMessage());
							}
							
							@Override
							public void onCancel()
							{
								// A cancel is reported as LoginThirdFail with FACEBOOK_ERR and
								// code 0, the same as onError; only the message tells the two
								// apart.
								SDKErrMsgInfo info;
								info=SDKUtil.GetErrString(SDKErrEnum.FACEBOOK_ERR, "facebook登录取消", 0);
								info.msgId=mLoginInfo.msgId;
								SDKEventManager.getInstance().CallEvent("LoginThirdFail",info.toJsonString());
								SDKLog.i("facebook:取消登录");
							}
						});
				
			}
		});
		
		// Uses the id with "fb" removed, the same value given to setApplicationId.
		AppEventsLogger.activateApp(mUnityPlayer.getApplication(), fb_appId);
		accessTokenTracker=new AccessTokenTracker()
		{
		
				
			protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken,AccessToken currentAccessToken)
			{
				// Only a change to a null token is handled. New or refreshed tokens are ignored,
				// because the login callback reports those.
				if(currentAccessToken==null)
				{
					// If building or sending the event throws, LogoutThirdFail is sent instead.
					// mLoginInfo is checked for null only on this path.
					try
					{
						SDKLog.i("facebook:登出成功");
						SDKErrMsgInfo info=SDKUtil.GetErrString(SDKErrEnum.NONE, "Fb登出成功",0);
						info.msgId=mLoginInfo.msgId;
						SDKEventManager.getInstance().CallEvent("LogoutThirdSucc",info.toJsonString());
					}
					catch(Exception e)
					{
						SDKReportManager.StartSDKStepReport(mUnityPlayer, SDKReportCode.SDKCatchError, "Facebook:onCurrentAccessTokenChanged:"+e.getMessage());
						SDKLog.i("facebook:登出失败");
						SDKErrMsgInfo info=SDKUtil.GetErrString(SDKErrEnum.NONE, "Fb登出失败",0);
						if(mLoginInfo!=null)
							info.msgId=mLoginInfo.msgId;
						SDKEventManager.getInstance().CallEvent("LogoutThirdFail",info.toJsonString());
					}
				}
			}
		};
			// Sent whenever the earlier steps succeed, even if sdkInitialize has not yet called
			// onInitialized.
			SDKErrMsgInfo info;
			info=SDKUtil.GetErrString(SDKErrEnum.NONE, "FB SDK初始化完成", 0);
			SDKEventManager.getInstance().CallEvent("InitSDKSucc", info.toJsonString());
			JSONObject obj=SDKUtil.KeyValueToJson(new JSONObject(),"facebook","succ");
			SDKReportManager.StartSDKStepReport(mUnityPlayer, SDKReportCode.SDKFacebookInitEnd,obj.toString());
			m_bIsInitEd = true;
			return true;
	}

	/**
	 * Called with a valid token from the login callback or from RequestLoginThird. It posts the
	 * token to the game server and reports the reply asynchronously. Every failure, synchronous or
	 * inside the handler, ends in LoginThirdFail with mLoginInfo's msgId.
	 */
	@SuppressWarnings("deprecation")
	private void _DoLoginToPhp(AccessToken token)
	{
		try
		{
			Map<String,String> httpMap=new HashMap<String,String>();
			String accountID=token.getUserId();
			String owerID=token.getToken();
			SDKLog.i("facebook:账号id："+accountID);
			// The id is saved before the server answers, so a server failure still leaves it
			// stored.
			ISDKSharedPreferences.saveData(_saveFBIdKey,accountID);

			SDKLoginInfoFacebook loginInfo=new SDKLoginInfoFacebook();
			loginInfo.app_id=CommonStaticValue.initInfo.app_id;
			loginInfo.ip=CommonStaticValue.ip;
			loginInfo.userID=accountID;
			loginInfo.accessToken=owerID;
			// The signature covers the fields set on loginInfo just above. It is added to the map
			// after GetHttpPrams, so it travels with those parameters.
			String sign=SDKLoginInfoFacebook.GetAppSignForLogin("MJ",CommonStaticValue.secret,loginInfo);
			httpMap=SDKLoginInfoFacebook.GetHttpPrams(loginInfo);
			httpMap.put("sign", sign);

			SDKReportManager.StartSDKStepReport(mUnityPlayer, SDKReportCode.SDKTypeLoginToServer);

			// The URL is checkUrl with checkUrlFbLogin appended. The handler runs when the POST
			// completes, after this method has returned.
			SDKHttpUtil.DoHttpPostAsyncTask(CommonStaticValue.checkUrl+CommonStaticValue.checkUrlFbLogin,httpMap,new HttpBaseHandle()
			{
				
				@Override
				protected void _doHandleMessage(String string)
				{
					try
					{
					
						SDKReportManager.StartSDKStepReport(mUnityPlayer, SDKReportCode.SDKTypeLoginServerToSDK);
						SDKLog.i("facebook:登录php后台返回信息:"+string);
						JSONObject callJson=SDKUtil.StringToJson(string);
						// The reply must have an int "code" and a string "msg". If either is
						// missing, getInt or getString throws and the catch below handles it.
						// CheckHttpReturnCode decides which branch runs.
						int returnCode=callJson.getInt("code");
						String msg=callJson.getString("msg");
						if(SDKUtil.CheckHttpReturnCode(returnCode, mUnityPlayer))
						{
							mAccountInfo=SDKBaseInfo.JsonString2Object(SDKReturnAccountInfo.class, callJson.getString("result"));
							mAccountInfo.msgId=mLoginInfo.msgId;
							SDKReportManager.StartSDKStepReport(mUnityPlayer, SDKReportCode.SDKTypeLoginSDKToClient);
							// The success payload is the server's "result" object with the
							// request's msgId added, parsed a second time from the same string
							// used for mAccountInfo.
							JSONObject obj=SDKUtil.KeyValueToJson(new JSONObject(callJson.getString("result")), "msgId",mLoginInfo.msgId);
							SDKEventManager.getInstance().CallEvent("LoginThirdSucc",obj.toString());
						}
						else
						{
							SDKErrMsgInfo info;
							// The server's own return code is passed through as the error code, so
							// the client can tell server rejections apart.
							info=SDKUtil.GetErrString(SDKErrEnum.SERVER_LOGIN_ERR, "后台登录错误，查看后台错误code码", returnCode);
							info.msgId=mLoginInfo.msgId;
							SDKReportManager.StartSDKStepReport(mUnityPlayer, SDKReportCode.SDKTypeLoginSDKToClient);
							SDKEventManager.getInstance().CallEvent("LoginThirdFail",info.toJsonString());
						}
					}
					catch(Exception e)
					{
						SDKLog.e("facebook:登录php后台返回信息解析出错，信息："+string);
						e.printStackTrace();
						SDKErrMsgInfo info=SDKUtil.GetErrString(SDKErrEnum.SDK_ERR, "登录php后台返回信息解析出错，php返回信息"+string,SDKErrCodeEnum.SDK_PHP_MSG_ERROR.Value());
						info.msgId=mLoginInfo.msgId;
						SDKReportManager.StartSDKStepReport(mUnityPlayer, SDKReportCode.SDKTypeLoginSDKToClient);
						SDKEventManager.getInstance().CallEvent("LoginThirdFail", info.toJsonString());
						SDKReportManager.StartSDKStepReport(mUnityPlayer, SDKReportCode.SDKCatchError, "Facebook:登录php后台返回信息解析出错:"+e.getMessage());
						
					}
				}
			});
		}
		catch (Exception e)
		{
			SDKLog.e("facebook:登录php后台代码出错，信息："+e.getMessage());
			e.printStackTrace();
			SDKErrMsgInfo info=SDKUtil.GetErrString(SDKErrEnum.SDK_ERR, "fb登录php后台代码出错"+e.getMessage(),SDKErrCodeEnum.NONE.Value());
			info.msgId=mLoginInfo.msgId;
			SDKReportManager.StartSDKStepReport(mUnityPlayer, SDKReportCode.SDKTypeLoginSDKToClient);
			SDKEventManager.getInstance().CallEvent("LoginThirdFail",info.toJsonString());
			SDKReportManager.StartSDKStepReport(mUnityPlayer, SDKReportCode.SDKCatchError, "fb登录php后台代码出错:"+e.getMessage());
			
		}
		
	}

	@Override
	public boolean IsSDKSupport()
	{
		return m_bIsInitEd;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void RequestLoginThird(SDKRequestLoginThirdInfo loginData)
	{
		// Must be stored before either branch runs, because both lead to callbacks that read
		// mLoginInfo.msgId.
		mLoginInfo=loginData;
		AccessToken token=AccessToken.getCurrentAccessToken();
		// Only an unexpired token is reused. That path skips the Facebook UI and goes straight to
		// the server check.
		boolean isHasLogin=token!=null&&!token.isExpired();
		if(isHasLogin)
		{
			SDKLog.i("facebook:已经登录，直接用现有accessToken登录");
			_DoLoginToPhp(token);
		}
		else
		{
			// Clears any expired token before the login screen opens. This logout still sends its
			// own LogoutThirdSucc, and if a token existed it finishes asynchronously. The login
			// asks only for public_profile.
			RequestLogoutThird(SDKUtil.Object2JsonString(new SDKInitInfo()));
			SDKLog.i("facebook:开始登录fb账号"+mLoginInfo.msgId);
			
			List<String> permmisions=Arrays.asList("public_profile");
			LoginManager.getInstance().logInWithReadPermissions(mUnityPlayer, permmisions);
		}
		
	}

	@SuppressWarnings("deprecation")
	@Override
	public void RequestLogoutThird(String data)
	{
		SDKLog.i("facebook:请求登出");
		// data is parsed only for its msgId, which is echoed in the logout event.
		final SDKInitInfo info=SDKBaseInfo.JsonString2Object(SDKInitInfo.class, data);
		if(AccessToken.getCurrentAccessToken()!=null)
		{
			// Revoke the granted permissions, then log out locally
			new GraphRequest(AccessToken.getCurrentAccessToken(),"/me/permissions/",null,HttpMethod.DELETE,new GraphRequest.Callback()
			{
			
				@Override
				public void onCompleted(GraphResponse response)
				{
					// Runs whatever the revoke response contains, so the local logout and the
					// success event happen even if the DELETE failed.
					LoginManager.getInstance().logOut();
					SDKErrMsgInfo errInfo=SDKUtil.GetErrString(SDKErrEnum.NONE, "Fb退出成功",0);
					errInfo.msgId=info.msgId;
					SDKEventManager.getInstance().CallEvent("LogoutThirdSucc",errInfo.toJsonString());
					SDKLog.i("facebook:Fb退出成功");
				}
			}).executeAsync();
		}
		else
		{
			// With no token there is nothing to revoke, so success is reported at once.
			SDKLog.i("facebook:Fb退出成功");
			SDKErrMsgInfo errInfo=SDKUtil.GetErrString(SDKErrEnum.NONE, "Fb退出成功",0);
			errInfo.msgId=info.msgId;
			SDKEventManager.getInstance().CallEvent("LogoutThirdSucc",errInfo.toJsonString());
		}
		
	}

	/**
	 * Always answers with PayFail and FACEBOOK_PAY_NO_SUPPORT; err is also set directly to that
	 * code.
	 */
	@Override
	public void RequestPay(String buyInfo)
	{
		SDKLog.e("facebook:facebook暂不提供支付相关操作");
		SDKInitInfo buyInitInfo=SDKBaseInfo.JsonString2Object(SDKInitInfo.class, buyInfo);
		SDKErrMsgInfo sdkErrInfo=SDKUtil.GetErrString(SDKErrEnum.SDK_ERR,"facebook暂不提供支付相关操作", SDKErrCodeEnum.FACEBOOK_PAY_NO_SUPPORT.Value());
		sdkErrInfo.err=SDKErrCodeEnum.FACEBOOK_PAY_NO_SUPPORT.Value();
		sdkErrInfo.msgId=buyInitInfo.msgId;
		SDKEventManager.getInstance().CallEvent("PayFail",sdkErrInfo.toJsonString());
		
	}

	/**
	 * Subscribe and cancel both answer with the PayFail event and the payment-unsupported code,
	 * not a subscription-specific one.
	 */
	@Override
	public void RequestSubscribe(String data)
	{
		SDKLog.e("facebook:facebook暂不提供支付相关操作");
		SDKInitInfo initInfo=SDKBaseInfo.JsonString2Object(SDKInitInfo.class, data);
		SDKErrMsgInfo errInfo=SDKUtil.GetErrString(SDKErrEnum.SDK_ERR,"facebook暂不提供支付相关操作", SDKErrCodeEnum.FACEBOOK_PAY_NO_SUPPORT.Value());
		errInfo.msgId=initInfo.msgId;
		SDKEventManager.getInstance().CallEvent("PayFail",errInfo.toJsonString());
		
	}

	@Override
	public void CancelSubscribe(String data)
	{	
		SDKLog.e("facebook:facebook暂不提供订阅操作");
		SDKInitInfo initInfo=SDKBaseInfo.JsonString2Object(SDKInitInfo.class, data);
		SDKErrMsgInfo errInfo=SDKUtil.GetErrString(SDKErrEnum.SDK_ERR,"facebook暂不提供支付相关操作", SDKErrCodeEnum.FACEBOOK_PAY_NO_SUPPORT.Value());
		errInfo.msgId=initInfo.msgId;
		SDKEventManager.getInstance().CallEvent("PayFail",errInfo.toJsonString());
	}

	/**
	 * Always answers with GetProductFail and FACEBOOK_PAY_PRODUCT_NO_SUPPORT, using the msgId
	 * parsed from data.
	 */
	@Override
	public void RequestProductInfo(String data)
	{
		SDKLog.e("facebook:facebook暂不提供查询商品操作");
		SDKInitInfo initInfo=SDKBaseInfo.JsonString2Object(SDKInitInfo.class, data);
		SDKErrMsgInfo errInfo=SDKUtil.GetErrString(SDKErrEnum.SDK_ERR,"facebook暂不提供查询商品操作", SDKErrCodeEnum.FACEBOOK_PAY_PRODUCT_NO_SUPPORT.Value());
		errInfo.msgId=initInfo.msgId;
		SDKEventManager.getInstance().CallEvent("GetProductFail",errInfo.toJsonString());
	}

	/**
	 * Each JSON field becomes a string Bundle parameter, for example {"level":3} becomes
	 * level="3". If reading a field throws, the fields copied so far are still logged under
	 * info.key.
	 */
	@Override
	public void EventReport(SDKEventReportInfo info)
	{
		SDKLog.i("facebook:facebook事件埋点上报，"+info.key+":"+info.value);
		JSONObject json=SDKUtil.StringToJson(info.value);
		Bundle bundle=new Bundle();
		try
		{
			String key="";
			String value="";
			Iterator<String> it=json.keys();
			while(it.hasNext())
			{
				key=it.next();
				value=json.getString(key);
				bundle.putString(key,value);
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
			SDKReportManager.StartSDKStepReport(mUnityPlayer, SDKReportCode.SDKCatchError, "Facebook:EventReport错误:"+e.getMessage());
		}
		if(mLogger==null)
			mLogger=AppEventsLogger.newLogger(mUnityPlayer);
		mLogger.logEvent(info.key,bundle);
	}

	@Override
	public void EventReportPurchase(SDKEventReportInfo info)
	{
		SDKLog.i("facebook:facebook事件埋点上报，"+info.key+":"+info.value);
		// Reads only purchaseAmount and currency and ignores other keys. For example
		// {"purchaseAmount":"4.99","currency":"USD"} logs 4.99 USD. The amount must parse as a
		// double and the currency must be an ISO 4217 code, and neither exception is caught here.
		JSONObject json=SDKUtil.StringToJson(info.value);
		String currency="";
		double purchaseAmount=0;
		try
		{
			String key="";
			String value="";
			Iterator<String> it=json.keys();
			while(it.hasNext())
			{
				key=it.next();
				value=json.getString(key);
				if(key.equals("purchaseAmount"))
					purchaseAmount = Double.parseDouble(value);
				if(key.equals("currency"))
					currency = value;
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
			SDKReportManager.StartSDKStepReport(mUnityPlayer, SDKReportCode.SDKCatchError, "Facebook:EventReportPurchase错误:"+e.getMessage());
		}
		if(mLogger==null)
			mLogger=AppEventsLogger.newLogger(mUnityPlayer);
		BigDecimal purchaseValue=BigDecimal.valueOf(purchaseAmount);
		Currency cc=Currency.getInstance(currency);
		mLogger.logPurchase(purchaseValue,cc);
	}
}
