/*
 * Implements the shared SDK interface for Google sign-in, Google payments and Firebase Analytics.
 * Init checks Play services, builds the login and pay managers and the Firebase instance, and
 * reports the result as an InitSDKSucc or InitSDKFail event. Login runs in two stages:
 * RequestLoginThird stores the request and hands it to the login manager, and the sign-in result
 * later arrives through onActivityResult. That result's account id and id token are signed and
 * posted to the backend, and the reply becomes a LoginThirdSucc or LoginThirdFail event tagged
 * with the stored request's msgId. Pay, subscribe and product requests are parsed from JSON,
 * stamped with the app id, and passed to the pay manager or the backend, with asynchronous
 * outcomes sent to the caller as SDKEventManager events.
 */
package com.talvilin.sdk.sdkgoogle;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talvilin.sdk.sdkcommon.event.SDKEventManager;
import com.talvilin.sdk.sdkcommon.http.HttpBaseHandle;
import com.talvilin.sdk.sdkcommon.http.SDKHttpUtil;
import com.talvilin.sdk.sdkcommon.info.SDKBaseInfo;
import com.talvilin.sdk.sdkcommon.info.SDKErrMsgInfo;
import com.talvilin.sdk.sdkcommon.info.SDKEventReportInfo;
import com.talvilin.sdk.sdkcommon.info.SDKGoogleCancelSubscribeInfo;
import com.talvilin.sdk.sdkcommon.info.SDKRequestLoginThirdInfo;
import com.talvilin.sdk.sdkcommon.info.SDKRequestProductInfo;
import com.talvilin.sdk.sdkcommon.info.SDKReturnAccountInfo;
import com.talvilin.sdk.sdkcommon.msdk.ISDKBase;
import com.talvilin.sdk.sdkcommon.report.SDKReportCode;
import com.talvilin.sdk.sdkcommon.report.SDKReportManager;
import com.talvilin.sdk.sdkcommon.util.CommonStaticValue;
import com.talvilin.sdk.sdkcommon.util.SDKErrCodeEnum;
import com.talvilin.sdk.sdkcommon.util.SDKErrEnum;
import com.talvilin.sdk.sdkcommon.util.SDKLog;
import com.talvilin.sdk.sdkcommon.util.SDKUtil;
import com.talvilin.sdk.sdkgoogle.info.SDKLoginInfoGoogle;
import com.talvilin.sdk.sdkgoogle.info.SDKRequestPayInfoGoogle;
import com.unity3d.player.UnityPlayerActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKGoogle  implements ISDKBase {
	/**
	 * Activity assigned in Init and used as the context for the Play services check, both
	 * managers, Firebase and every step report.
	 */
	private UnityPlayerActivity unityPlayer;

	private SDKGoogleLoginManager _m_googleLoginMgr;//登录SDK
	private SDKGooglePayManager _m_googlePayMgr;//支付SDK
	/**
	 * Account id and id token from the most recent successful sign-in, overwritten on each result.
	 */
	private String user_id;
	private String id_token;
	/**
	 * Account parsed from the last successful backend login reply.
	 */
	private SDKReturnAccountInfo _m_accountinfo;
	/**
	 * Play services availability code from Init, kept so the failure message can include it.
	 */
	private int _i_InitResultCode;
	/**
	 * Request stored by RequestLoginThird; its msgId is copied into every login success or failure
	 * event, so a sign-in result expects RequestLoginThird to have run first.
	 */
	protected SDKRequestLoginThirdInfo mLoginInfo;
	/**
	 * Static, so the token from the last pay or subscribe request is shared by all instances.
	 */
	public static String token;
	/**
	 * Starts true, so IsSDKSupport reports support before Init runs; Init clears it when the app
	 * id is missing or Play services are unavailable.
	 */
	private boolean _b_googleserviceFlag = true;
	/**
	 * Null until Init; EventReport checks for this before logging.
	 */
	private FirebaseAnalytics mFirebaseAnalytics;
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
			
			// Only results with request code 1000 are treated as Google sign-in; all other
			// activity results are ignored.
			if (requestCode == 1000) {					
				SDKEventManager.getInstance().CallEvent("DebugLog", "onActivityResult:" + requestCode + ":" + resultCode + ":" + data);
				Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
				handleSignInResult(task);
			}
	
	}

	protected void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
		try {
			SDKLog.i("google:google登录结果返回");
			
			// getResult throws ApiException when sign-in failed, which skips the backend call and
			// goes to the catch that sends LoginThirdFail with Google's status code.
			GoogleSignInAccount account = completedTask.getResult(ApiException.class);
			user_id = account.getId();
			id_token = account.getIdToken();
			
			SDKLoginInfoGoogle mLoginInfoGoogle = new SDKLoginInfoGoogle();
			mLoginInfoGoogle.app_id = CommonStaticValue.initInfo.app_id;
			mLoginInfoGoogle.ip = CommonStaticValue.ip;
			mLoginInfoGoogle.user_id = user_id;
			mLoginInfoGoogle.id_token = id_token;
		
			// The sign is computed over the request fields with the shared secret before it is
			// added to the parameter map, so the sign itself is not part of the signed data.
			String sSignGoogleLogin = SDKLoginInfoGoogle.GetAppSignForLogin("MJ", CommonStaticValue.secret,
					mLoginInfoGoogle);

			Map<String, String> httpprams = SDKLoginInfoGoogle.GetHttpPrams(mLoginInfoGoogle);
			httpprams.put("sign", sSignGoogleLogin);
			
			// Step reports mark each hop: sent to the server here, reply received, then forwarded
			// to the client or failed.
			SDKReportManager.StartSDKStepReport(unityPlayer,SDKReportCode.SDKTypeLoginToServer);
			// Asynchronous post; the handler below runs later with the raw response body.
			SDKHttpUtil.DoHttpPostAsyncTask(CommonStaticValue.checkUrl + CommonStaticValue.checkUrlGGLogin, httpprams,
			new HttpBaseHandle() {
					@Override
					protected void _doHandleMessage(String sRetmsg) {
						try {
							SDKReportManager.StartSDKStepReport(unityPlayer,SDKReportCode.SDKTypeLoginServerToSDK);

							SDKLog.i("google:登录php后台返回信息:" + sRetmsg);
							JSONObject json = SDKUtil.StringToJson(sRetmsg);

							int code = json.getInt("code");
							String msg = json.getString("msg");

							// Whether the backend code counts as success is decided by
							// SDKUtil.CheckHttpReturnCode.
							if (SDKUtil.CheckHttpReturnCode(code, unityPlayer)) {
								// The result is used twice: parsed into an account object kept in
								// the field, and as raw JSON with msgId added and forwarded, so
								// the client receives every backend field plus msgId.
								_m_accountinfo = SDKBaseInfo.JsonString2Object(SDKReturnAccountInfo.class,
										json.getString("result"));
								_m_accountinfo.msgId = mLoginInfo.msgId;						
								JSONObject jsonresult_org = new JSONObject(json.getString("result"));
						
								JSONObject jsonresult = SDKUtil.KeyValueToJson(jsonresult_org, "msgId", mLoginInfo.msgId);
						
								SDKReportManager.StartSDKStepReport(unityPlayer,SDKReportCode.SDKTypeLoginSDKToClient);
								SDKEventManager.getInstance().CallEvent("LoginThirdSucc", jsonresult.toString());
							} else {
						
								// The backend's own code is passed through as the error code so
								// the client can look up the reason.
								SDKErrMsgInfo errMsgInfo = SDKUtil.GetErrString(SDKErrEnum.SERVER_LOGIN_ERR,
										"后台请求账号信息错误，根据code码查看失败原因", code);
								errMsgInfo.msgId = mLoginInfo.msgId;
								SDKReportManager.StartSDKStepReport(unityPlayer,SDKReportCode.SDKTypeLoginSDKToClientErr,Integer.toString(code));
								SDKEventManager.getInstance().CallEvent("LoginThirdFail", errMsgInfo.toJsonString());
							}
						} catch (Exception e) {
							// Any missing code, msg or result key, or a body that is not JSON,
							// lands here and becomes LoginThirdFail with the raw response in the
							// message.
							e.printStackTrace();
							SDKErrMsgInfo errMsgInfo = SDKUtil.GetErrString(SDKErrEnum.SDK_ERR,
									"google登录，后台返回信息解析出错，信息：" + sRetmsg,
									SDKErrCodeEnum.SDK_PHP_MSG_ERROR.Value());
							errMsgInfo.msgId = mLoginInfo.msgId;
							
							SDKReportManager.StartSDKStepReport(unityPlayer,SDKReportCode.SDKTypeLoginSDKToClientErr,"google登录，后台返回信息解析出错，信息："  + sRetmsg);
							SDKEventManager.getInstance().CallEvent("LoginThirdFail", errMsgInfo.toJsonString());
							SDKReportManager.StartSDKStepReport(unityPlayer,SDKReportCode.SDKCatchError,"google登录:后台返回信息解析出错:" + e.getMessage());

						}

					}
			});
			
	
		} catch (ApiException e) {
	
			SDKLog.e("google:登录失败:" + e.toString());
			// The ApiException status code indicates the detailed failure reason.
			SDKErrMsgInfo errMsgInfo = SDKUtil.GetErrString(SDKErrEnum.GOOGLE_ERR,
					"Google登录失败，请根据ApiException状态代码指示详细的失败原因", e.getStatusCode());
			errMsgInfo.msgId = mLoginInfo.msgId;
			SDKEventManager.getInstance().CallEvent("LoginThirdFail", errMsgInfo.toJsonString());
			SDKReportManager.StartSDKStepReport(unityPlayer,SDKReportCode.SDKCatchError,"google登录:google后台返回信息解析出错:" + e.getMessage());

		}
	}
	
	@Override
	public boolean Init(UnityPlayerActivity i_unityPlayer,String _givedinfo) {
		SDKLog.i("google:初始化");
		// A missing Id key leaves the id empty, and an input that does not parse to an object
		// skips the lookup; both end in the missing-id failure below.
		JSONObject json = SDKUtil.StringToJson(_givedinfo);
		String app_google_id="";
		try {
		
			if(json!=null)
			{
				if(json.has("Id"))
				{
					app_google_id=json.getString("Id");;
				
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			SDKReportManager.StartSDKStepReport(unityPlayer,SDKReportCode.SDKCatchError,"google初始化:app_google_id缺失:" + e.getMessage());
			return false;
		}

		unityPlayer = i_unityPlayer;
		
		
		//先判断google服务是否正确
		_i_InitResultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(unityPlayer);
			
		SDKLog.e("Google:isGooglePlayServicesAvailable:"+ _i_InitResultCode);
		
		if(_i_InitResultCode!=ConnectionResult.SUCCESS)
		{
			_b_googleserviceFlag = false;
		} 
		
		// Managers and Firebase are created even when Init is about to fail, so later calls still
		// reach them.
		_m_googleLoginMgr = new SDKGoogleLoginManager(unityPlayer);	
		_m_googleLoginMgr.Init(app_google_id);
		
		_m_googlePayMgr = new SDKGooglePayManager(unityPlayer);
		_m_googlePayMgr.InitGooglePay();
		
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(unityPlayer);//FireBase事件统计

		// The missing id is checked before Play services, so when both are wrong only the
		// missing-id failure is reported.
		if(app_google_id==null || app_google_id.isEmpty())
				{
			SDKErrMsgInfo err = SDKUtil.GetErrString(SDKErrEnum.SDK_ERR,
						"Google SDK初始化错误，缺少参数app_google_id配置，", 
						SDKErrCodeEnum.GOOGLE_PARMS_ERR.Value());
				
			SDKEventManager.getInstance().CallEvent("InitSDKFail", err.toJsonString());
			_b_googleserviceFlag = false;
			return false;
		} else {			
			//如果google服务不支持		
			if(!_b_googleserviceFlag)
			{
				SDKErrMsgInfo err = SDKUtil.GetErrString(SDKErrEnum.SDK_ERR,
						"google服务不支持，code码：" + _i_InitResultCode, 
						SDKErrCodeEnum.GOOGLE_SERVICE_SUPPORT_ERR.Value());
					
				SDKEventManager.getInstance().CallEvent("InitSDKFail", err.toJsonString());
				_b_googleserviceFlag = false;
				return false;
			
			} else {
				// Success is sent in the same error-message format, with SDKErrEnum.NONE and code
				// 0.
				SDKErrMsgInfo err = SDKUtil.GetErrString(SDKErrEnum.NONE,
						"GG SDK初始化完成",
						0);
				SDKEventManager.getInstance().CallEvent("InitSDKSucc",err.toJsonString());
				JSONObject jsonException = new JSONObject();
				// Step report payload is {"google":"succ"}.
				jsonException = SDKUtil.KeyValueToJson(jsonException, "google", "succ");
				SDKReportManager.StartSDKStepReport(unityPlayer,SDKReportCode.SDKGoogleInitEnd,jsonException.toString());
				return true;
			}
			
		}
	}

	@Override
	public void RequestLoginThird(SDKRequestLoginThirdInfo info) {
		SDKLog.i("google:SDK登录-Google");
		
		// Stored before delegating so the later sign-in result can copy its msgId; without Init
		// the request is stored but nothing is sent.
		mLoginInfo = info;
		if(_m_googleLoginMgr != null)
			_m_googleLoginMgr.RequestLogin(info); 

	}

	@Override
	public void RequestLogoutThird(String _givedinfo) {
		SDKLog.i("google:SDK登出-Google");
		
		if(_m_googleLoginMgr != null)
			_m_googleLoginMgr.RequestLogout(_givedinfo);
	}

	@Override
	public void RequestPay(String payInfo) {
		
		try {
			SDKLog.i("google:请求google支付" + payInfo);
			// Whatever app_id and pay_type the caller sent are overwritten with the configured app
			// id and "google".
			SDKRequestPayInfoGoogle mRequestPayInfo = SDKBaseInfo.JsonString2Object(SDKRequestPayInfoGoogle.class, payInfo);
			mRequestPayInfo.app_id = CommonStaticValue.initInfo.app_id;
			mRequestPayInfo.pay_type = "google";
			token = mRequestPayInfo.token;
			if(_m_googlePayMgr != null)
				_m_googlePayMgr.RequestPay(mRequestPayInfo);
		
		} catch (Exception e) {
			e.printStackTrace();
			SDKLog.e("google:请求google支付代码错误" + e.toString());	
			SDKReportManager.StartSDKStepReport(unityPlayer,SDKReportCode.SDKCatchError,"google:请求google支付代码错误:" + e.getMessage());	
		}
	}
	
	@Override
	public void RequestSubscribe(String payInfo) {
		
		try {
			SDKLog.i("google:请求google支付 订阅" + payInfo);
			// Same preparation as RequestPay, but handed to the pay manager's subscribe path.
			SDKRequestPayInfoGoogle mRequestPayInfo = SDKBaseInfo.JsonString2Object(SDKRequestPayInfoGoogle.class, payInfo);
			mRequestPayInfo.app_id = CommonStaticValue.initInfo.app_id;
			mRequestPayInfo.pay_type = "google";
			token = mRequestPayInfo.token;
			if(_m_googlePayMgr != null)
				_m_googlePayMgr.RequestSubscribe(mRequestPayInfo);
		
		} catch (Exception e) {
			e.printStackTrace();
			SDKLog.e("google:请求google支付 订阅 代码错误" + e.toString());	
			SDKReportManager.StartSDKStepReport(unityPlayer,SDKReportCode.SDKCatchError,"google:请求google订阅代码错误:" + e.getMessage());	
		}
	}
	
	@Override
	public void CancelSubscribe(String _givedinfo) {
	
		SDKLog.i("google:请求google 取消订阅" + _givedinfo);
		// A non-null pay manager implies Init has already assigned the activity used for the
		// package name.
		if(_m_googlePayMgr != null)
		{
			SDKGoogleCancelSubscribeInfo mCancelSubscribeInfo = SDKBaseInfo.JsonString2Object(SDKGoogleCancelSubscribeInfo.class, _givedinfo);
			// The package name always comes from the running activity, not the caller's JSON.
			mCancelSubscribeInfo.PackageName = unityPlayer.getPackageName();
			_m_googlePayMgr.CancelSubscribe(unityPlayer,mCancelSubscribeInfo);
		}
	}
	
	@Override
	public void RequestProductInfo(String _givedinfo) {
	
		try {
			SDKLog.i("google:请求控制台配置商品信息:" + _givedinfo);
			SDKRequestProductInfo mRequestProductInfo = new SDKRequestProductInfo();
			mRequestProductInfo.app_id = CommonStaticValue.initInfo.app_id;
			mRequestProductInfo.pay_type = CommonStaticValue.pay_type_gg;
			JSONObject json = SDKUtil.StringToJson(_givedinfo);
			// Both token and msgId must be present; a missing one throws JSONException, caught by
			// the outer handler, which sends no GetProductFail event.
			mRequestProductInfo.token = json.getString("token");
			mRequestProductInfo.msgId = json.getInt("msgId");
			
			Map<String, String> httpprams = new HashMap<String, String>();
			String sSignForRequestProduct = SDKRequestProductInfo.GetAppSignForLogin("MJ", CommonStaticValue.secret,
					mRequestProductInfo);
			httpprams = SDKRequestProductInfo.GetHttpPrams(mRequestProductInfo);
			httpprams.put("sign", sSignForRequestProduct);

			// Product data is requested from the pay URL, not the login URL.
			SDKHttpUtil.DoHttpPostAsyncTask(CommonStaticValue.checkPayUrl+
					CommonStaticValue.checkUrlGetProduct, 
					httpprams, new HttpBaseHandle(){
						@Override
						protected void _doHandleMessage(String sRetmsg) {
							try {
								SDKLog.i("google:php后台返回商品信息:" + sRetmsg);
								JSONObject json = SDKUtil.StringToJson(sRetmsg);
								
								int code = json.getInt("code");
								
								String msg = json.getString("msg"); 
								
								if(SDKUtil.CheckHttpReturnCode(code,unityPlayer))
								{
									// On success the backend result plus msgId goes to the pay
									// manager, which handles the reply; with no pay manager the
									// reply is dropped.
									if(_m_googlePayMgr != null)
									{
										JSONObject jsonresult_org = new JSONObject(json.getString("result"));								
										JSONObject jsonresult = SDKUtil.KeyValueToJson(jsonresult_org, "msgId", mRequestProductInfo.msgId);
										_m_googlePayMgr.RequestProducts(jsonresult.toString());
									}
								
								} else {
									// The backend's code is forwarded as the error code with the
									// request's msgId.
									SDKErrMsgInfo err = SDKUtil.GetErrString(SDKErrEnum.SERVER_PAY_ERR,
											"后台请求商品信息错误，根据code码查看失败原因", 
											code);
									err.msgId = mRequestProductInfo.msgId;
									SDKEventManager.getInstance().CallEvent("GetProductFail", err.toJsonString());
								}
								
								
							} catch (Exception e) {
								// Any parse failure in the reply is reported to the caller as
								// GetProductFail with SDK_PHP_MSG_ERROR and the raw response.
								SDKLog.e("google:php后台返回商品信息错误:" + e.toString());
								e.printStackTrace();
								SDKErrMsgInfo err = SDKUtil.GetErrString(SDKErrEnum.SDK_ERR,
										"php后台返回商品信息解析错误,信息：" + sRetmsg,
										SDKErrCodeEnum.SDK_PHP_MSG_ERROR.Value());
								err.msgId = mRequestProductInfo.msgId;
								SDKEventManager.getInstance().CallEvent("GetProductFail", err.toJsonString());
								SDKReportManager.StartSDKStepReport(unityPlayer,SDKReportCode.SDKCatchError,"google:php后台返回商品信息错误:" + e.getMessage());

							}
						}
			});
		
		} catch (Exception e) {
			e.printStackTrace();
			SDKLog.e("google:请求控制台配置商品信息" + e.toString());
			SDKReportManager.StartSDKStepReport(unityPlayer,SDKReportCode.SDKCatchError,"google:请求商品信息代码出错:" + e.getMessage());	
		}
		
	
	}

	@Override
	public void EventReport(SDKEventReportInfo info) {
		SDKLog.i("google:FireBase事件上报:" + info.key + ":" + info.value); 
		
		Bundle bundle = new Bundle();
		
		// info.value must be a JSON object whose values become strings, e.g. {"level":3} gives a
		// bundle entry "level" = "3".
		JSONObject parseobj = SDKUtil.StringToJson(info.value);
		try {
			Iterator<String> it = parseobj.keys();
			  while(it.hasNext()){
				  String key=it.next();
				  bundle.putString(key, parseobj.getString(key));
			  }
		} catch (JSONException e) {
			SDKReportManager.StartSDKStepReport(unityPlayer,SDKReportCode.SDKCatchError,"google:FireBase事件上报:" + e.getMessage());
			e.printStackTrace();
		}
		
		if(mFirebaseAnalytics!=null)
		{
			// The event name is info.key; the bundle holds only string values.
			mFirebaseAnalytics.logEvent(info.key, bundle);	
		} else {
			SDKLog.e("google:FireBase事件上报: mFirebaseAnalytics未正常初始化" + info.key + ":" + info.value);

		}
	}

	@Override
	public void EventReportPurchase(SDKEventReportInfo info)
	{
		// Purchase events take the same Firebase path as ordinary events.
		EventReport(info);
	}
	@Override
	public boolean IsSDKSupport() {
		// Reflects Init's outcome, or true if Init has not run.
		return _b_googleserviceFlag;
	}

}
