package com.talvilin.commonpay;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.talvilin.commonpay.data.PayResultData;
import com.talvilin.commonpay.data.ReqCancelSubscribelData;
import com.talvilin.commonpay.data.ReqPayBaseData;
import com.talvilin.commonpay.data.ReqPayInfoData;
import com.talvilin.commonpay.data.ReqProductInfoData;
import com.talvilin.commonpay.data.ReqSubscribeInfoData;
import com.talvilin.commonsdk.BasePlatform;
import com.talvilin.commonsdk.BaseSdk;
import com.talvilin.commonsdk.config.PlatformConfig;
import com.talvilin.commonsdk.config.SDKErr;
import com.talvilin.commonsdk.error.CommonSdkError;
import com.talvilin.commonsdk.report.SDKReportCode;
import com.talvilin.commonsdk.report.SDKReportManager;
import com.talvilin.commonsdk.util.SDKReflectionUtil;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.utils.AppUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * 支付渠道*/
public class PaySDK implements BaseSdk {

	private static final String TAG = "PaySDK";
	/**
	 * Set by the constructor, so getInstance returns the most recently constructed PaySDK and null
	 * before any exists.
	 */
	private static PaySDK paySDK;

	private static final String UNITY_PATH = "com.talvilin.commonsdk.unity.BaseUnityMsgManager";
	/**
	 * Channel of the latest request or getPlatform call. It stays null until one happens, and
	 * onActivityResult routes by it.
	 */
	private PlatformConfig.PlatformConfigEnum configEnum;


	public PaySDK(){
		paySDK = this;
	}

	private Activity activity;


	public static PaySDK getInstance()
	{
		return paySDK;
	}


	/**
	 * Holds only platforms whose class could be created by reflection, at most one per channel.
	 */
	private HashMap<PlatformConfig.PlatformConfigEnum,
			PayBasePlatform>

			platformHashMap = new HashMap<>();


	/**
	 * Every platform block follows the same order. The listener is set before init() so no init
	 * callback is lost, privacy agreement comes after init(), and the platform is registered
	 * whatever its init outcome.
	 */
	@Override
	public void init(Activity activity) {

		this.activity = activity;

		// Read from the application manifest meta-data and applied to every platform created
		// below.
		Boolean isAutoAgree = AppUtils.getMetaDataBooleanFromAppication(this.activity, "isAutoAgree");
		AppLog.e(TAG, "---isAutoAgree---", isAutoAgree);

		// Null when that store module is not packaged, in which case the channel is simply not
		// registered.
		PayBasePlatform googlePayPlatform = (PayBasePlatform) SDKReflectionUtil.newBasePlatform("com.talvilin.paygoogle.PayGoogle");
		if (googlePayPlatform != null) {
			googlePayPlatform.setInitListener(new BasePlatform.InitListener() {
				@Override
				public void onSuccess(CommonSdkError data) {
					initListenerCallBack(data, true);
				}

				@Override
				public void onError(CommonSdkError data) {
					initListenerCallBack(data, false);
				}
			});
			googlePayPlatform.init();
			if(isAutoAgree) {
				googlePayPlatform.agreePrivacyPolicy();
			}
			platformHashMap.put(PlatformConfig.PlatformConfigEnum.GOOGLE, googlePayPlatform);
		}

		PayBasePlatform weChatPayPlatform = (PayBasePlatform) SDKReflectionUtil.newBasePlatform("com.talvilin.paywechat.PayWeChat");
		if (weChatPayPlatform != null) {
			weChatPayPlatform.setInitListener(new BasePlatform.InitListener() {
				@Override
				public void onSuccess(CommonSdkError data) {
					initListenerCallBack(data, true);
				}

				@Override
				public void onError(CommonSdkError data) {
					initListenerCallBack(data, false);
				}
			});
			weChatPayPlatform.init();
			if(isAutoAgree) {
				weChatPayPlatform.agreePrivacyPolicy();
			}
			platformHashMap.put(PlatformConfig.PlatformConfigEnum.WECHAT, weChatPayPlatform);
		}


		PayBasePlatform aliPayPlatform = (PayBasePlatform) SDKReflectionUtil.newBasePlatform("com.talvilin.payali.PayAli");
		if (aliPayPlatform != null) {
			aliPayPlatform.setInitListener(new BasePlatform.InitListener() {
				@Override
				public void onSuccess(CommonSdkError data) {
					initListenerCallBack(data, true);
				}

				@Override
				public void onError(CommonSdkError data) {
					initListenerCallBack(data, false);
				}
			});
			aliPayPlatform.init();
			if(isAutoAgree) {
				aliPayPlatform.agreePrivacyPolicy();
			}
			platformHashMap.put(PlatformConfig.PlatformConfigEnum.ALI, aliPayPlatform);
		}

		PayBasePlatform oneStorePayPlatform = (PayBasePlatform) SDKReflectionUtil.newBasePlatform("com.talvilin.payonestore.PayOnestore");
		if (oneStorePayPlatform != null) {
			oneStorePayPlatform.setInitListener(new BasePlatform.InitListener() {
				@Override
				public void onSuccess(CommonSdkError data) {
					initListenerCallBack(data, true);
				}

				@Override
				public void onError(CommonSdkError data) {
					initListenerCallBack(data, false);
				}
			});
			oneStorePayPlatform.init();
			if(isAutoAgree) {
				oneStorePayPlatform.agreePrivacyPolicy();
			}
			platformHashMap.put(PlatformConfig.PlatformConfigEnum.ONESTORE, oneStorePayPlatform);
		}

		PayBasePlatform xiaoMiPayPlatform = (PayBasePlatform) SDKReflectionUtil.newBasePlatform("com.talvilin.payXiaomi.PayXiaomi");
		if (xiaoMiPayPlatform != null) {
			xiaoMiPayPlatform.setInitListener(new BasePlatform.InitListener() {
				@Override
				public void onSuccess(CommonSdkError data) {
					initListenerCallBack(data, true);
				}

				@Override
				public void onError(CommonSdkError data) {
					initListenerCallBack(data, false);
				}
			});
			xiaoMiPayPlatform.init();
			if(isAutoAgree) {
				xiaoMiPayPlatform.agreePrivacyPolicy();
			}
			platformHashMap.put(PlatformConfig.PlatformConfigEnum.XIAOMI, xiaoMiPayPlatform);
		}

		PayBasePlatform SamsungPayPlatform = (PayBasePlatform) SDKReflectionUtil.newBasePlatform("com.talvilin.paySamsung.PaySamsung");
		if (SamsungPayPlatform != null) {
			SamsungPayPlatform.setInitListener(new BasePlatform.InitListener() {
				@Override
				public void onSuccess(CommonSdkError data) {
					initListenerCallBack(data, true);
				}

				@Override
				public void onError(CommonSdkError data) {
					initListenerCallBack(data, false);
				}
			});
			SamsungPayPlatform.init();
			if(isAutoAgree) {
				SamsungPayPlatform.agreePrivacyPolicy();
			}
			platformHashMap.put(PlatformConfig.PlatformConfigEnum.SAMSUNG, SamsungPayPlatform);
		}

		PayBasePlatform HuaweiPayPlatform = (PayBasePlatform) SDKReflectionUtil.newBasePlatform("com.talvilin.payHuawei.PayHuawei");
		if (HuaweiPayPlatform != null) {
			HuaweiPayPlatform.setInitListener(new BasePlatform.InitListener() {
				@Override
				public void onSuccess(CommonSdkError data) {
					initListenerCallBack(data, true);
				}

				@Override
				public void onError(CommonSdkError data) {
					initListenerCallBack(data, false);
				}
			});
			HuaweiPayPlatform.init();
			if(isAutoAgree) {
				HuaweiPayPlatform.agreePrivacyPolicy();
			}
			platformHashMap.put(PlatformConfig.PlatformConfigEnum.Huawei, HuaweiPayPlatform);
		}
	}
	/**************************内部替转递用**************************************************/
	public PayBasePlatform getPayBasePlatform(PlatformConfig.PlatformConfigEnum configEnum){
		return platformHashMap.get(configEnum);
	}

	/**
	 * 初始化监听
	 */
	private BasePlatform.InitListener initListener;



	/**
	 * Runs once per platform init, so the listeners may hear several results. The game listener is
	 * notified first, so a missing Unity bridge never blocks it.
	 */
	private void initListenerCallBack(CommonSdkError result, boolean isSuccess) {
		//回调
		if (initListener != null) {
			if (isSuccess) {
				initListener.onSuccess(result);
			} else {
				initListener.onError(result);
			}
		}

		// Reflection lets this build run without the Unity bridge. If the class or either method
		// is absent, the exception is printed and nothing else happens.
		try {
			Class<?> mUnityMainActivityClass = Class.forName(UNITY_PATH);
			Method successCallBack = mUnityMainActivityClass.getDeclaredMethod("onInitSDKSucc", String.class);
			Method failCallBack = mUnityMainActivityClass.getDeclaredMethod("onInitSDKFail", String.class);
			if (isSuccess) {
				successCallBack.invoke(mUnityMainActivityClass, result.toJson());
			} else {
				failCallBack.invoke(mUnityMainActivityClass, result.toJson());
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void initApp(Application app) {

	}

	@Override
	public void onCreate(Bundle savedInstanceSate) {

	}




	@Override
	public void onStart() {

	}

	@Override
	public void onResume() {

	}

	@Override
	public void onPause() {

	}

	@Override
	public void onStop() {

	}

	@Override
	public void onDestroy() {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		AppLog.e(TAG, "-----------onActivityResult----------------->",requestCode,resultCode);
		AppLog.e(TAG, "-----------onActivityResult----------------->",configEnum);
		AppLog.e(TAG, "-----------onActivityResult----------------->",platformHashMap);
		// Results arriving before any channel was selected are dropped.
		if (configEnum != null){
			getPlatform(configEnum).onActivityResult(requestCode, resultCode, data);
		}
    }

	/**
	 * Returns null after reporting the error to the listener, and callers must then stop. A valid
	 * channel is remembered for onActivityResult routing.
	 */
	private  PayBasePlatform platformIsSupport(ReqPayBaseData data, PayListener listener) {
		if (data == null) {
			listener.onError(CommonSdkError.getError(SDKErr.SDK_ERR));
			return null;
		}
		PlatformConfig.PlatformConfigEnum chanleEnum = PlatformConfig.PlatformConfigEnum.valueOf(data.chanle);

		if (chanleEnum == null) {
			CommonSdkError error = CommonSdkError.getError(SDKErr.SDK_ERR);
			error.setCommonErrorMsg("平台参数错误");
			listener.onError(error);
			return null;
		}

		PayBasePlatform platform = platformHashMap.get(chanleEnum);
		if (platform == null) {
			CommonSdkError error = CommonSdkError.getError(SDKErr.SDK_ERR);
			error.setCommonErrorMsg("平台参数错误");
			listener.onError(error);
			return null;
		} else if (!platform.IsSDKSupport()) {
			CommonSdkError error = CommonSdkError.getError(SDKErr.SDK_ERR);
			error.setCommonErrorMsg("平台未能正常使用");
			AppLog.e(TAG, "---------->", error.toString());
		}

		// Set only once a registered platform was found, so failed lookups leave the previous
		// routing in place.
		this.configEnum = chanleEnum;

		return platform;
	}


	/**************************外部调用**************************************************/
	public interface PayListener {
		/**
		 * Each platform request reports through onSuccess or onError on the listener passed with
		 * it.
		 */
		void onSuccess(PayResultData successData);

		void onError(CommonSdkError tdError);
	}
	/**渠道是否可用*/
	public boolean IsSDKSupport(ReqPayBaseData data) {
		// Unlike the request methods, this reports no error and only returns false for null data
		// or an unregistered channel.
		if (data == null) {
			return false;
		}
		PlatformConfig.PlatformConfigEnum chanleEnum = PlatformConfig.PlatformConfigEnum.valueOf(data.chanle);
		if (chanleEnum == null) {
			return false;
		}

		PayBasePlatform platform = platformHashMap.get(chanleEnum);
		if (platform == null) {
			return false;
		}
		return platform.IsSDKSupport();
	}

	/**获取渠道*/
	public PayBasePlatform getPlatform(PlatformConfig.PlatformConfigEnum chanleEnum){
		// Also changes the onActivityResult routing, even when the channel has no registered
		// platform.
		configEnum = chanleEnum;
		return platformHashMap.get(chanleEnum);
	}

	public void CancelSubscribe(ReqCancelSubscribelData data, PaySDK.PayListener listener){
		PayBasePlatform platform = platformIsSupport(data, listener);
		if (platform != null) {
			platform.CancelSubscribe(data, listener);
		}
	}

	/**游戏调用支付*/
	public void RequestPay(ReqPayInfoData data, PayListener listener) {
		AppLog.e(TAG, "========RequestPay===================>",data);
		PayBasePlatform platform = platformIsSupport(data, listener);
		// The step report is sent whether or not a platform was found.
		SDKReportManager.StartSDKStepReport(PaySDK.getInstance().getActivity(), SDKReportCode.g_sSDKPaySDKToServer, "role_id: " + data.role_id);
		if (platform != null) {
			platform.RequestPay(data, listener);
		}
	}

	/**游戏获取商品列表*/
	public void RequestProductsInfo(ReqProductInfoData data, PayListener listener){
		PayBasePlatform platform = platformIsSupport(data, listener);
		if (platform != null) {
			platform.RequestProductsInfo(data, listener);
		}
	}

	/**游戏获取订阅商品信息*/
	public void RequestSubscribe(ReqSubscribeInfoData data, PayListener listener){
		PayBasePlatform platform = platformIsSupport(data, listener);
		if (platform != null) {
			platform.RequestSubscribe(data, listener);
		}
	}

	/**
	 * Lets the game give privacy consent for one channel when isAutoAgree is off. Invalid or
	 * unregistered channels are ignored silently.
	 */
	public void agreePrivacyPolicy(ReqPayBaseData data){
		if (data == null) {
			return;
		}

		PlatformConfig.PlatformConfigEnum chanleEnum = PlatformConfig.PlatformConfigEnum.valueOf(data.chanle);
		if (chanleEnum == null) {
			return;
		}

		PayBasePlatform platform = platformHashMap.get(chanleEnum);
		if (platform == null) {
			return;
		}
		platform.agreePrivacyPolicy();

	}


	/**
	 * Init results raised before this is set reach only the Unity bridge, so set it before init().
	 */
	public void setInitListener(BasePlatform.InitListener initListener) {
		this.initListener = initListener;
	}


	public Activity getActivity() {
		return activity;
	}
}
