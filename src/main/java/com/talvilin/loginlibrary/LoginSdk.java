/*
 * Hosts the login channels of one app and routes each login-related call to the right one. initApp
 * and init each create every known channel class by reflection. The channels that load are set up
 * and stored under their PlatformConfigEnum key, and their init results are passed on to one
 * listener and to a reflective bridge. A channel call is resolved from the request's chanle field,
 * checked, and then forwarded. That check also records the channel, so a later onActivityResult
 * reaches the same platform. Bind, unbind, auto-login, account deletion and account login are
 * posted to the server directly through TalvilinHttp and do not involve a platform.
 */
package com.talvilin.loginlibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.talvilin.commonsdk.BasePlatform;
import com.talvilin.commonsdk.BaseSdk;
import com.talvilin.commonsdk.config.ParameterConfig;
import com.talvilin.commonsdk.config.PlatformConfig;
import com.talvilin.commonsdk.config.SDKErr;
import com.talvilin.commonsdk.config.URLConfig;
import com.talvilin.commonsdk.data.ServiceRequestBase;
import com.talvilin.commonsdk.error.CommonSdkError;
import com.talvilin.commonsdk.http.TalvilinHttp;
import com.talvilin.commonsdk.report.SDKReportCode;
import com.talvilin.commonsdk.report.SDKReportManager;
import com.talvilin.commonsdk.util.SDKReflectionUtil;
import com.talvilin.loginlibrary.config.LoginUrl;
import com.talvilin.loginlibrary.data.LoginServiceRequestBaseData;
import com.talvilin.loginlibrary.data.LoginServiceResultInfoData;
import com.talvilin.loginlibrary.data.ReqBindData;
import com.talvilin.loginlibrary.data.ReqLoginTalvilinData;
import com.talvilin.loginlibrary.data.ReqPhoneMsgData;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.utils.AppUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Works as a process-wide instance: the constructor publishes itself, and all of its state lives
 * in instance fields.
 */
public class LoginSdk implements BaseSdk {

    public static final String TAG = "LoginSdk";

    /**
     * Set by init and cleared by onDestroy, so it is null before the first init and after destroy.
     * The login step reports pass it as their context.
     */
    private Activity activity;

    /**
     * The channel most recently chosen through platformIsSupport or getPlatform. onActivityResult
     * forwards results only to this channel, and it stays null until one of those two methods
     * runs.
     */
    private PlatformConfig.PlatformConfigEnum configEnum;

    /**
     * Each construction replaces the static reference, so getInstance returns whichever LoginSdk
     * was built last.
     */
    public LoginSdk() {
        loginSdk = this;
    }

    private static LoginSdk loginSdk;

    /**
     * Returns null until a LoginSdk has been constructed; the class never creates one itself.
     */
    public static LoginSdk getInstance() {
        return loginSdk;
    }

    /**
     * Receives the outcome of every request method here. A call made with bad input, an
     * unsupported channel or a failed HTTP request ends in onError.
     */
    public interface LoginListener {
        public void onSuccess(LoginServiceResultInfoData resultInfoData);

        public void onError(CommonSdkError error);
    }

    /**
     * Filled only by init, with one entry per channel class that could be created. Channels that
     * are absent have no key, so lookups for them return null and are treated as unsupported.
     */
    private HashMap<PlatformConfig.PlatformConfigEnum, LoginBasePlatform> enumLoginBasePlatform = new HashMap<PlatformConfig.PlatformConfigEnum, LoginBasePlatform>();

    /**
     * Shared by all channels, so it can be called once for each platform that reports an init
     * result, not just once overall.
     */
    private BasePlatform.InitListener initListener;

    /**
     * Must be called before init so that results reported during the platforms' own init calls
     * reach this listener.
     */
    public void setInitListener(BasePlatform.InitListener listener) {
        this.initListener = listener;
    }

    /**
     * Sends a platform's init result first to the Java listener, if one is set, and then to the
     * reflective bridge class. Both receive the same CommonSdkError; isSuss only chooses between
     * the success and error methods.
     */
    private void initListenerCallBack(CommonSdkError error, boolean isSuss) {
        if (initListener != null) {
            if (isSuss) {
                initListener.onSuccess(error);
            } else {
                initListener.onError(error);
            }
        }

        // Both bridge methods are looked up before either one is called. A class that lacks either
        // method therefore gets neither callback.
        try {
            Class<?> clazz = Class.forName(UNITY_PATH);
            Method onInitSuccMethod = clazz.getDeclaredMethod("onInitSDKSucc", String.class);
            Method onInitFailMethod = clazz.getDeclaredMethod("onInitSDKFail", String.class);

            if (isSuss) {
                // The bridge gets the error object's JSON form in both branches, so even a success
                // result passes on the error's content.
                onInitSuccMethod.invoke(clazz, error.toJson());
            } else {
                onInitFailMethod.invoke(clazz, error.toJson());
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

    /**
     * Fully qualified name resolved with Class.forName on each init callback; no class reference
     * is kept between calls.
     */
    private static final String UNITY_PATH = "com.talvilin.commonsdk.unity.BaseUnityMsgManager";

    /**
     * onStart, onCreate, onPause, onResume and onStop are required by BaseSdk but do nothing in
     * this class.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onCreate(Bundle state) {

    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Has to run before any request method that goes through a platform, because it is the only
     * place the channel map is filled. Each block below follows the same steps: create the class,
     * attach the shared listener, init, optionally agree to the privacy policy, then store it.
     */
    @Override
    public void init(Activity activity) {
        this.activity = activity;
        // Read from the application's manifest meta-data. When it is true, every loaded platform
        // is told the policy is accepted as soon as it has been initialised.
        Boolean isAutoAgree = AppUtils.getMetaDataBooleanFromAppication(activity,"isAutoAgree");
        AppLog.e(TAG,"---isAutoAgree---",isAutoAgree);
        // A null result means this channel's class could not be created; it is skipped and gets no
        // map entry.
        LoginBasePlatform platform = (LoginBasePlatform) SDKReflectionUtil.newBasePlatform("com.talvilin.loginvk.VkLogPlatform");
        if (platform != null) {
            // The listener is attached before init, so results the platform reports while
            // initialising are not lost.
            platform.setInitListener(new BasePlatform.InitListener() {
                @Override
                public void onError(CommonSdkError error) {
                    initListenerCallBack(error, false);
                }

                @Override
                public void onSuccess(CommonSdkError error) {
                    initListenerCallBack(error, true);
                }
            });
            // The platform is initialised and configured before it is put in the map, so a lookup
            // never finds a platform that has not had init called.
            platform.init();
            // Agreeing comes after init, so the platform is already set up when it receives the
            // consent.
            if(isAutoAgree){
                platform.agreePrivacyPolicy();
            }
            enumLoginBasePlatform.put(PlatformConfig.PlatformConfigEnum.VK, platform);
        }

        platform = (LoginBasePlatform) SDKReflectionUtil.newBasePlatform("com.talvilin.logingoogle.GooglePlatform");
        if (platform != null) {
            platform.setInitListener(new BasePlatform.InitListener() {
                @Override
                public void onError(CommonSdkError error) {
                    initListenerCallBack(error, false);
                }

                @Override
                public void onSuccess(CommonSdkError error) {
                    initListenerCallBack(error, true);
                }
            });
            platform.init();
            if(isAutoAgree){
                platform.agreePrivacyPolicy();
            }
            enumLoginBasePlatform.put(PlatformConfig.PlatformConfigEnum.GOOGLE, platform);
        }

        // The guest channel is stored under the NONE key, so a request whose chanle resolves to
        // NONE is routed here.
        platform = (LoginBasePlatform) SDKReflectionUtil.newBasePlatform("com.talvilin.loginguest.GuestPlatform");
        if (platform != null) {
            platform.setInitListener(new BasePlatform.InitListener() {
                @Override
                public void onError(CommonSdkError error) {
                    initListenerCallBack(error, false);
                }

                @Override
                public void onSuccess(CommonSdkError error) {
                    initListenerCallBack(error, true);
                }
            });
            platform.init();
            if(isAutoAgree){
                platform.agreePrivacyPolicy();
            }
            enumLoginBasePlatform.put(PlatformConfig.PlatformConfigEnum.NONE, platform);
        }

        platform = (LoginBasePlatform) SDKReflectionUtil.newBasePlatform("com.talvilin.loginphone.PhonePlatform");
        if (platform != null) {
            platform.setInitListener(new BasePlatform.InitListener() {
                @Override
                public void onError(CommonSdkError error) {
                    initListenerCallBack(error, false);
                }

                @Override
                public void onSuccess(CommonSdkError error) {
                    initListenerCallBack(error, true);
                }
            });
            platform.init();
            if(isAutoAgree){
                platform.agreePrivacyPolicy();
            }
            enumLoginBasePlatform.put(PlatformConfig.PlatformConfigEnum.PHONE, platform);
        }

        platform = (LoginBasePlatform) SDKReflectionUtil.newBasePlatform("com.talvilin.loginfacebook.FacebookPlatform");
        if (platform != null) {
            platform.setInitListener(new BasePlatform.InitListener() {
                @Override
                public void onError(CommonSdkError error) {
                    initListenerCallBack(error, false);
                }

                @Override
                public void onSuccess(CommonSdkError error) {
                    initListenerCallBack(error, true);
                }
            });
            platform.init();
            if(isAutoAgree){
                platform.agreePrivacyPolicy();
            }
            enumLoginBasePlatform.put(PlatformConfig.PlatformConfigEnum.FACEBOOK, platform);
        }

        platform = (LoginBasePlatform) SDKReflectionUtil.newBasePlatform("com.talvilin.loginwechat.WeChatPlatform");
        if (platform != null) {
            platform.setInitListener(new BasePlatform.InitListener() {
                @Override
                public void onError(CommonSdkError error) {
                    initListenerCallBack(error, false);
                }

                @Override
                public void onSuccess(CommonSdkError error) {
                    initListenerCallBack(error, true);
                }
            });
            platform.init();
            if(isAutoAgree){
                platform.agreePrivacyPolicy();
            }
            enumLoginBasePlatform.put(PlatformConfig.PlatformConfigEnum.WECHAT, platform);
        }

        platform = (LoginBasePlatform) SDKReflectionUtil.newBasePlatform("com.talvilin.logintwitter.TwitterPlatform");
        if (platform != null) {
            platform.setInitListener(new BasePlatform.InitListener() {
                @Override
                public void onError(CommonSdkError error) {
                    initListenerCallBack(error, false);
                }

                @Override
                public void onSuccess(CommonSdkError error) {
                    initListenerCallBack(error, true);
                }
            });
            platform.init();
            if(isAutoAgree){
                platform.agreePrivacyPolicy();
            }
            enumLoginBasePlatform.put(PlatformConfig.PlatformConfigEnum.Twitter, platform);
        }

        platform = (LoginBasePlatform) SDKReflectionUtil.newBasePlatform("com.talvilin.loginline.LinePlatform");
        if (platform != null) {
            platform.setInitListener(new BasePlatform.InitListener() {
                @Override
                public void onError(CommonSdkError error) {
                    initListenerCallBack(error, false);
                }

                @Override
                public void onSuccess(CommonSdkError error) {
                    initListenerCallBack(error, true);
                }
            });
            platform.init();
            if(isAutoAgree){
                platform.agreePrivacyPolicy();
            }
            enumLoginBasePlatform.put(PlatformConfig.PlatformConfigEnum.Line, platform);
        }


        // Calling init again creates fresh objects and overwrites the map entries, replacing the
        // platforms from the earlier call.
        platform = (LoginBasePlatform) SDKReflectionUtil.newBasePlatform("com.talvilin.loginqq.QQPlatform");
        if (platform != null) {
            platform.setInitListener(new BasePlatform.InitListener() {
                @Override
                public void onError(CommonSdkError error) {
                    initListenerCallBack(error, false);
                }

                @Override
                public void onSuccess(CommonSdkError error) {
                    initListenerCallBack(error, true);
                }
            });
            platform.init();
            if(isAutoAgree){
                platform.agreePrivacyPolicy();
            }
            enumLoginBasePlatform.put(PlatformConfig.PlatformConfigEnum.QQ, platform);
        }

        platform = (LoginBasePlatform) SDKReflectionUtil.newBasePlatform("com.talvilin.loginjiyan.JiyanPlatform");
        if (platform != null) {
            platform.setInitListener(new BasePlatform.InitListener() {
                @Override
                public void onError(CommonSdkError error) {
                    initListenerCallBack(error, false);
                }

                @Override
                public void onSuccess(CommonSdkError error) {
                    initListenerCallBack(error, true);
                }
            });
            platform.init();
            if(isAutoAgree){
                platform.agreePrivacyPolicy();
            }
            enumLoginBasePlatform.put(PlatformConfig.PlatformConfigEnum.Jiyan, platform);
        }

        // Init end is reported once every block has run, whether or not any platform loaded and
        // whatever their callbacks said.
        SDKReportManager.StartSDKStepReport(activity,SDKReportCode.g_sSDKTypeInitEnd,TAG);
    }


    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStop() {

    }

    /**
     * Only the activity reference is dropped. The platform map, the selected channel and the
     * listener stay in place.
     */
    @Override
    public void onDestroy() {
        activity = null;
    }

    /**
     * Forwards results to the platform of the last selected channel, so a channel's login flow has
     * to select it (through platformIsSupport or getPlatform) before it starts an activity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppLog.e(TAG, "-----------onActivityResult----------------->", requestCode, resultCode);
        AppLog.e(TAG, "-----------onActivityResult----------------->", configEnum);
        AppLog.e(TAG, "-----------onActivityResult----------------->", enumLoginBasePlatform);
        if (configEnum != null) {
            // getPlatform also writes configEnum, which here rewrites the same value.
            LoginBasePlatform platform = getPlatform(configEnum);
            platform.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * Reports init start and then lets each channel class set itself up at application level. The
     * objects created here are not stored; init makes its own through separate calls and fills the
     * map from those.
     */
    @Override
    public void initApp(Application app) {
        SDKReportManager.StartSDKStepReport(app,SDKReportCode.g_sSDKTypeInitStart,TAG);
        LoginBasePlatform platform = (LoginBasePlatform) SDKReflectionUtil.newBasePlatform("com.talvilin.loginvk.VkLogPlatform");
        if (platform != null) {
            platform.initApp(app);
        }

        platform = (LoginBasePlatform) SDKReflectionUtil.newBasePlatform("com.talvilin.logingoogle.GooglePlatform");
        if (platform != null) {
            platform.initApp(app);
        }

        platform = (LoginBasePlatform) SDKReflectionUtil.newBasePlatform("com.talvilin.loginguest.GuestPlatform");
        if (platform != null) {
            platform.initApp(app);
        }
        platform = (LoginBasePlatform) SDKReflectionUtil.newBasePlatform("com.talvilin.loginphone.PhonePlatform");
        if (platform != null) {
            platform.initApp(app);
        }

        platform = (LoginBasePlatform) SDKReflectionUtil.newBasePlatform("com.talvilin.loginfacebook.FacebookPlatform");
        if (platform != null) {
            platform.initApp(app);
        }

        platform = (LoginBasePlatform) SDKReflectionUtil.newBasePlatform("com.talvilin.loginwechat.WeChatPlatform");
        if (platform != null) {
            platform.initApp(app);
        }

        platform = (LoginBasePlatform) SDKReflectionUtil.newBasePlatform("com.talvilin.logintwitter.TwitterPlatform");
        if (platform != null) {
            platform.initApp(app);
        }

        platform = (LoginBasePlatform) SDKReflectionUtil.newBasePlatform("com.talvilin.loginline.LinePlatform");
        if (platform != null) {
            platform.initApp(app);
        }

        platform = (LoginBasePlatform) SDKReflectionUtil.newBasePlatform("com.talvilin.loginqq.QQPlatform");
        if (platform != null) {
            platform.initApp(app);
        }

        platform = (LoginBasePlatform) SDKReflectionUtil.newBasePlatform("com.talvilin.loginjiyan.JiyanPlatform");
        if (platform != null) {
            platform.initApp(app);
        }
    }

    /**
     * On success, platformIsSupport records the channel, so later activity results go to it. Any
     * problem is reported to loginListener there, and the platform's own login call is skipped.
     */
    public void RequestLoginThird(LoginServiceRequestBaseData requestBaseData, LoginListener loginListener) {
        LoginBasePlatform basePlatform = platformIsSupport(requestBaseData, loginListener);
        // platformIsSupport has already reported a null request to the listener
        PlatformConfig.PlatformConfigEnum platform = requestBaseData == null ? null : PlatformConfig.PlatformConfigEnum.valueOf(requestBaseData.chanle);
        if(platform != null) {
            // The start and end reports are sent whenever the channel resolves, even if
            // platformIsSupport rejected it. The end report is sent when login returns, without
            // waiting for the listener's result.
            SDKReportManager.StartSDKStepReport(activity, SDKReportCode.g_sSDKTypeLoginStart,TAG+"----"+platform);
        }
        if (basePlatform != null) {
            basePlatform.login(requestBaseData, loginListener);
        }
        if(platform != null) {
            SDKReportManager.StartSDKStepReport(activity, SDKReportCode.g_sSDKTypeLoginEnd,TAG+"----"+platform);
        }
    }

    /**
     * Routed through the same validation as login, so it also becomes the selected channel when it
     * passes.
     */
    public void requestPhoneCode(ReqPhoneMsgData reqPhoneMsgData, LoginListener loginListener) {

        LoginBasePlatform basePlatform = platformIsSupport(reqPhoneMsgData, loginListener);
        if (basePlatform != null) {
            basePlatform.requestPhoneCode(reqPhoneMsgData, loginListener);
        }

    }

    /**
     * Unlike platformIsSupport, bad input and missing platforms are ignored silently here. The
     * selected channel is not changed, and the platform's support status is only logged, not
     * checked.
     */
    public void agreePrivacyPolicy(LoginServiceRequestBaseData requestBaseData) {
        if (requestBaseData == null) {
            //信息错误
            return;
        }

        PlatformConfig.PlatformConfigEnum enumTmp = PlatformConfig.PlatformConfigEnum.valueOf(requestBaseData.chanle);

        AppLog.e(TAG, "-------11----->", enumTmp);
        if (enumTmp == null) {
            //信息错误
            return;
        }

        LoginBasePlatform basePlatform = enumLoginBasePlatform.get(enumTmp);

        AppLog.e(TAG, "------22------>", basePlatform);
        if (basePlatform == null) {
            return;
        }

        AppLog.e(TAG, "-----33------->", basePlatform.IsSDKSupport());

        basePlatform.agreePrivacyPolicy();

    }

    /**
     * Answers whether a channel is loaded and ready. It returns false for a null request, an
     * unresolved chanle or a channel with no map entry, and otherwise returns the platform's own
     * IsSDKSupport. The selected channel is left as it was.
     */
    public boolean IsSDKSupport(LoginServiceRequestBaseData requestBaseData) {
        if (requestBaseData == null) {
            //信息错误
            return false;
        }

        PlatformConfig.PlatformConfigEnum enumTmp = PlatformConfig.PlatformConfigEnum.valueOf(requestBaseData.chanle);

        AppLog.e(TAG, "-------11----->", enumTmp);
        if (enumTmp == null) {
            //信息错误
            return false;
        }

        LoginBasePlatform basePlatform = enumLoginBasePlatform.get(enumTmp);

        AppLog.e(TAG, "------22------>", basePlatform);
        if (basePlatform == null) {
            return false;
        }

        AppLog.e(TAG, "-----33------->", basePlatform.IsSDKSupport());

        return basePlatform.IsSDKSupport();
    }

    /**
     * Uses the same validation and routing as requestPhoneCode, and differs only in the platform
     * method it calls.
     */
    public void requestGraphCode(ReqPhoneMsgData vcodeInfo, LoginListener loginListener) {

        LoginBasePlatform basePlatform = platformIsSupport(vcodeInfo, loginListener);
        if (basePlatform != null) {
            basePlatform.requestGraphCode(vcodeInfo, loginListener);
        }

    }

    /**
     * Logout is routed like login but sends no step reports. Passing validation also makes this
     * the selected channel.
     */
    public void RequestLogoutThird(LoginServiceRequestBaseData requestBaseData, LoginListener loginListener) {

        LoginBasePlatform basePlatform = platformIsSupport(requestBaseData, loginListener);
        if (basePlatform != null) {
            basePlatform.logout(requestBaseData, loginListener);
        }
    }

    /**
     * Applies four checks in order: request present, chanle resolves, platform loaded, platform
     * reports support. The first failing check sends one SDK_ERR to the listener and returns null,
     * so callers need only test for null. For example, a chanle for a channel whose class is
     * absent passes the second check and fails the third.
     */
    public LoginBasePlatform platformIsSupport(LoginServiceRequestBaseData requestBaseData, LoginListener loginListener) {
        if (requestBaseData == null) {
            //信息错误
            loginListener.onError(CommonSdkError.getError(SDKErr.SDK_ERR));
            return null;
        }
        PlatformConfig.PlatformConfigEnum loginType = PlatformConfig.PlatformConfigEnum.valueOf(requestBaseData.chanle);
        if (loginType == null) {
            //信息错误
            CommonSdkError sdkError = CommonSdkError.getError(SDKErr.SDK_ERR);
            sdkError.setCommonErrorMsg("平台参数错误");
            loginListener.onError(sdkError);
            return null;
        }
        LoginBasePlatform basePlatform = enumLoginBasePlatform.get(loginType);
        if (basePlatform == null) {
            //信息错误
            CommonSdkError sdkError = CommonSdkError.getError(SDKErr.SDK_ERR);
            sdkError.setCommonErrorMsg("平台参数错误");
            loginListener.onError(sdkError);
            return null;
        }
        // A platform that is in the map can still refuse here; the message text points to
        // initialisation as a likely cause.
        if (!basePlatform.IsSDKSupport()) {
            //信息错误
            CommonSdkError sdkError = CommonSdkError.getError(SDKErr.SDK_ERR);
            sdkError.setCommonErrorMsg("平台参数错误--可能是sdk未初始化");
            loginListener.onError(sdkError);
            return null;
        }
        // The selected channel is updated only after every check passes, so rejected requests do
        // not change where onActivityResult forwards.
        configEnum = loginType;
        return basePlatform;
    }


    /**
     * Posts the bind request straight to the server at the base check URL plus the bind path. The
     * reply is parsed into LoginServiceResultInfoData, and no platform or selected channel is
     * involved.
     */
    public void RequestBind(ReqBindData requestBaseData, LoginListener loginListener) {
        if (requestBaseData == null) {
            loginListener.onError(CommonSdkError.getError(SDKErr.SDK_ERR));
            return;
        }
        TalvilinHttp.getInstance()
                .postReqSyn(URLConfig.g_checkUrl + LoginUrl.g_checkUrlBind, LoginServiceResultInfoData.class, requestBaseData, new TalvilinHttp.TalvilinHttpJsonCallback<LoginServiceResultInfoData>() {
                    @Override
                    public void onError(Throwable ex) {
                        loginListener.onError(CommonSdkError.getError(ex));
                    }

                    @Override
                    public void onSuccess(LoginServiceResultInfoData loginResultInfo) {
                        loginListener.onSuccess(loginResultInfo);
                    }
                });
    }

    /**
     * Bad input is ignored as in agreePrivacyPolicy; an absent platform is reported to the listener
     * as JIYAN_INIT_ERR. The selected channel is not changed, and no support check is made first.
     */
    public void jiyanInit(LoginServiceRequestBaseData requestBaseData, LoginListener loginListener) {
        if (requestBaseData == null) {
            //信息错误
            return;
        }

        PlatformConfig.PlatformConfigEnum enumTmp = PlatformConfig.PlatformConfigEnum.valueOf(requestBaseData.chanle);

        AppLog.e(TAG, "-------11----->", enumTmp);
        if (enumTmp == null) {
            //信息错误
            return;
        }

        LoginBasePlatform basePlatform = enumLoginBasePlatform.get(enumTmp);

        AppLog.e(TAG, "------22------>", basePlatform);
        if (basePlatform == null) {
            // This is the only place a missing platform is reported with an error code other than
            // SDK_ERR.
            loginListener.onError(CommonSdkError.getError(SDKErr.JIYAN_INIT_ERR));
            return;
        }

        AppLog.e(TAG, "-----33------->", basePlatform.IsSDKSupport());
        basePlatform.jiyanInit(loginListener);
    }

    /**
     * Same flow as RequestBind, except it posts to the unbind path.
     */
    public void RequestUnBind(ReqBindData requestBaseData, LoginListener loginListener) {
        if (requestBaseData == null) {
            loginListener.onError(CommonSdkError.getError(SDKErr.SDK_ERR));
            return;
        }

        TalvilinHttp.getInstance()
                .postReqSyn(URLConfig.g_checkUrl + LoginUrl.g_checkUrlUnBind, LoginServiceResultInfoData.class, requestBaseData, new TalvilinHttp.TalvilinHttpJsonCallback<LoginServiceResultInfoData>() {
                    @Override
                    public void onError(Throwable ex) {
                        loginListener.onError(CommonSdkError.getError(ex));
                    }

                    @Override
                    public void onSuccess(LoginServiceResultInfoData loginResultInfo) {
                        loginListener.onSuccess(loginResultInfo);
                    }
                });
    }


    /**
     * Same flow as RequestBind, posting to the auto-login path. It logs the request, each error
     * and each result along the way.
     */
    public void RequestAutoLogin(LoginServiceRequestBaseData requestBaseData, LoginListener loginListener) {
        if (requestBaseData == null) {
            loginListener.onError(CommonSdkError.getError(SDKErr.SDK_ERR));
            return;
        }

        AppLog.e(TAG,"--------RequestAutoLogin---------",requestBaseData.toString());

        TalvilinHttp.getInstance()
                .postReqSyn(URLConfig.g_checkUrl + LoginUrl.g_checkUrlAutoLogin, LoginServiceResultInfoData.class, requestBaseData, new TalvilinHttp.TalvilinHttpJsonCallback<LoginServiceResultInfoData>() {
                    @Override
                    public void onError(Throwable ex) {

                        // The server's reply or error is logged before it is passed to the
                        // listener, so a listener that throws does not stop the logging.
                        AppLog.e(TAG,"--------RequestAutoLogin-----onError----",ex.toString());

                        loginListener.onError(CommonSdkError.getError(ex));
                    }

                    @Override
                    public void onSuccess(LoginServiceResultInfoData loginResultInfo) {
                        AppLog.e(TAG,"--------RequestAutoLogin-----onSuccess----",loginResultInfo.toString());
                        loginListener.onSuccess(loginResultInfo);
                    }
                });

    }

    /**
     * Takes the base ServiceRequestBase instead of a login request type, because cancelling a
     * deletion needs no channel data. It posts to the cancel-deletion path.
     */
    public void RequestUserCancelDel(ServiceRequestBase requestBaseData, LoginListener loginListener){

        if (requestBaseData == null) {
            loginListener.onError(CommonSdkError.getError(SDKErr.SDK_ERR));
            return;
        }

        TalvilinHttp.getInstance()
                .postReqSyn(URLConfig.g_checkUrl + LoginUrl.g_checkUrlUserCancelDel, LoginServiceResultInfoData.class, requestBaseData, new TalvilinHttp.TalvilinHttpJsonCallback<LoginServiceResultInfoData>() {
                    @Override
                    public void onError(Throwable ex) {
                        loginListener.onError(CommonSdkError.getError(ex));
                    }

                    @Override
                    public void onSuccess(LoginServiceResultInfoData loginResultInfo) {
                        loginListener.onSuccess(loginResultInfo);
                    }
                });
    }

    /**
     * Same flow as RequestUserCancelDel, but it posts to the user-deletion path.
     */
    public void RequestUserDel(ServiceRequestBase requestBaseData, LoginListener loginListener){

        if (requestBaseData == null) {
            loginListener.onError(CommonSdkError.getError(SDKErr.SDK_ERR));
            return;
        }

        TalvilinHttp.getInstance()
                .postReqSyn(URLConfig.g_checkUrl + LoginUrl.g_checkUrlUserDel, LoginServiceResultInfoData.class, requestBaseData, new TalvilinHttp.TalvilinHttpJsonCallback<LoginServiceResultInfoData>() {
                    @Override
                    public void onError(Throwable ex) {
                        loginListener.onError(CommonSdkError.getError(ex));
                    }

                    @Override
                    public void onSuccess(LoginServiceResultInfoData loginResultInfo) {
                        loginListener.onSuccess(loginResultInfo);
                    }
                });
    }


    /**
     * Besides returning the platform, this marks the channel as selected even when the map has no
     * entry for it. After that, onActivityResult forwards to that channel.
     */
    public LoginBasePlatform getPlatform(PlatformConfig.PlatformConfigEnum platform) {
        configEnum = platform;
        return enumLoginBasePlatform.get(platform);
    }


    /**
     * Posts the account login to the server without going through any platform.
     */
    public void RequestloginTalvilin(ReqLoginTalvilinData requestBaseData, LoginListener loginListener) {
        if (requestBaseData == null) {
            loginListener.onError(CommonSdkError.getError(SDKErr.SDK_ERR));
            return;
        }
        // Writes the device id and the AppsFlyer id from global config into the caller's request
        // object, so the values the caller passed are overwritten and the object stays changed
        // after the call.
        requestBaseData.adid = ParameterConfig.g_sdkUdid;
        requestBaseData.afid = ParameterConfig.g_appsFlyerId;
        TalvilinHttp.getInstance()
                .postReqSyn(URLConfig.g_checkUrl + LoginUrl.g_checkUrlLoginTalvilin, LoginServiceResultInfoData.class, requestBaseData, new TalvilinHttp.TalvilinHttpJsonCallback<LoginServiceResultInfoData>() {
                    @Override
                    public void onError(Throwable ex) {
                        loginListener.onError(CommonSdkError.getError(ex));
                    }

                    @Override
                    public void onSuccess(LoginServiceResultInfoData loginResultInfo) {
                        loginListener.onSuccess(loginResultInfo);
                    }
                });
    }
}
