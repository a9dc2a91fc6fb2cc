/*
 * Routes analytics events and purchase reports to ad and attribution adapters that are loaded by
 * class name at runtime. init(Activity) tries to build three adapters and gives each one a
 * listener that feeds a shared callback. That callback tells the registered InitListener and,
 * through reflection, a Unity message manager about the result. Each adapter that was built is
 * stored in a map keyed by platform enum. eventReport and eventReportPurchase turn the info's
 * chanle string into that enum, look up the adapter and forward the info. So init must run before
 * any report can be routed.
 */
package com.talvilin.eventcomon;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.talvilin.commonsdk.BasePlatform;
import com.talvilin.commonsdk.BaseSdk;
import com.talvilin.commonsdk.config.PlatformConfig;
import com.talvilin.commonsdk.error.CommonSdkError;
import com.talvilin.commonsdk.util.SDKReflectionUtil;
import com.talvilin.eventcomon.data.EventReportInfo;
import com.talvilin.eventcomon.data.EventReportPurchaseInfo;
import com.solvevex.baseLibrary.log.AppLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * @Description: 事件上报
 */
public class EventSdk implements BaseSdk {
    /**
     * Looked up by name at runtime so this class compiles without the Unity bridge; when the class
     * is missing, only a stack trace is printed.
     */
    private final static String UNITY_PATH = "com.talvilin.commonsdk.unity.BaseUnityMsgManager";
    private final static String TAG = "EventSdk";
    private Activity activity;
    /**
     * Set by the constructor, so getEventSdk returns the most recently constructed instance, or
     * null if none has been built.
     */
    private static EventSdk eventSdk;
    /**
     * Overwritten by each getPlatform call, so it holds the last platform looked up; no shown code
     * reads it.
     */
    private PlatformConfig.PlatformConfigEnum configEnum;
    private BasePlatform.InitListener initListener;
    /**
     * Filled only by init, with at most one adapter per enum; a later put for the same key
     * replaces the earlier one.
     */
    private HashMap<PlatformConfig.PlatformConfigEnum, EventBasePlatform> enumLoginBasePlatform = new HashMap<>();

    public EventSdk() {
        eventSdk = this;
    }

    public static EventSdk getEventSdk() {
        return eventSdk;
    }

    /**
     * The listener of every adapter leads here, so with three adapters loaded the Java listener
     * and Unity may each hear up to three results, one per adapter. The Java listener is told
     * first, then Unity gets the same error object as toJson text.
     */
    private void initListenerCallBack(@NonNull CommonSdkError error, boolean isSuc) {
        if (initListener != null) {
            if (isSuc) {
                initListener.onSuccess(error);
            } else {
                initListener.onError(error);
            }
        }
        try {
            Class unity = Class.forName(UNITY_PATH);
            Method succ = unity.getDeclaredMethod("onInitSDKSucc", String.class);
            Method error_method = unity.getDeclaredMethod("onInitSDKFail", String.class);

            if (isSuc) {
                succ.invoke(unity, error.toJson());
            } else {
                error_method.invoke(unity, error.toJson());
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
     * Only results delivered after this is set reach it, so set it before init to hear from every
     * adapter.
     */
    public void setInitListener(BasePlatform.InitListener initListener) {
        this.initListener = initListener;
    }

    public void eventReport(EventReportInfo info) {
        AppLog.e(TAG, "----eventReport---11----->", info.toString());
        // The chanle text must match an enum constant name exactly, such as "AppsFlyer" or
        // "FACEBOOK"; valueOf is case-sensitive and throws IllegalArgumentException for any other
        // text.
        PlatformConfig.PlatformConfigEnum platform = PlatformConfig.PlatformConfigEnum.valueOf(info.chanle);
        if (platform == null) {
            return;
        }
        // Null when init has not run or that platform's adapter was not built; the event is then
        // dropped without a log line.
        EventBasePlatform basePlatform = getPlatform(platform);
        if (basePlatform == null) {
            return;
        }
        // value stays the JSON object string Unity sent: each platform reads its entries.
        AppLog.e(TAG, "----eventReport---22----->", info.toString());
        basePlatform.eventReport(info);
    }

    public void eventReportPurchase(EventReportPurchaseInfo info) {
        AppLog.e(TAG, "----eventReportPurchase---11----->", info.toString());
        // Uses the same chanle-to-enum rule as eventReport.
        PlatformConfig.PlatformConfigEnum platform = PlatformConfig.PlatformConfigEnum.valueOf(info.chanle);
        if (platform == null) {
            return;
        }
        EventBasePlatform basePlatform = getPlatform(platform);
        if (basePlatform == null) {
            return;
        }
        basePlatform.eventReportPurchase(info);
        AppLog.e(TAG, "----eventReportPurchase---22----->", info.toString());
    }


    public Activity getActivity() {
        return this.activity;
    }

    /**
     * Besides the lookup, it records the requested enum in configEnum.
     */
    protected EventBasePlatform getPlatform(PlatformConfig.PlatformConfigEnum configEnum) {
        this.configEnum = configEnum;
        return enumLoginBasePlatform.get(configEnum);
    }


    /**
     * This lifecycle callback and the ones after it are empty, so the class does no work on app or
     * activity lifecycle events.
     */
    @Override
    public void initApp(Application application) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {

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

    @Override
    public void onDestroy() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

    }


    @Override
    public void init(Activity activity) {
        // Stored first, so getActivity returns it from here on, including while the adapters
        // initialize.
        this.activity = activity;
        //反射 获取对应平台的sdk
        EventBasePlatform basePlatform = (EventBasePlatform) SDKReflectionUtil
                .newBasePlatform("com.talvilin.eventappsflyer.EventAppsFlyer");
        // When the reflective factory returns null, the platform is skipped and gets no map entry,
        // so its events are dropped later.
        if (basePlatform != null) {
            basePlatform.setInitListener(new BasePlatform.InitListener() {
                @Override
                public void onSuccess(CommonSdkError commonErrorInfo) {
                    initListenerCallBack(commonErrorInfo, true);
                }

                @Override
                public void onError(CommonSdkError commonErrorInfo) {
                    initListenerCallBack(commonErrorInfo, false);
                }
            });
            // The listener is attached before init() so a result reported during init is not lost.
            // The put comes after init, so the adapter is mapped even if it reported an error.
            basePlatform.init();
            enumLoginBasePlatform.put(PlatformConfig.PlatformConfigEnum.AppsFlyer, basePlatform);
        }


        //反射 获取对应平台的sdk
        basePlatform = (EventBasePlatform) SDKReflectionUtil
                .newBasePlatform("com.talvilin.eventfacebook.EventFacebook");
        if (basePlatform != null) {
            basePlatform.setInitListener(new BasePlatform.InitListener() {
                @Override
                public void onSuccess(CommonSdkError commonErrorInfo) {
                    initListenerCallBack(commonErrorInfo, true);
                }

                @Override
                public void onError(CommonSdkError commonErrorInfo) {
                    initListenerCallBack(commonErrorInfo, false);
                }
            });
            basePlatform.init();
            enumLoginBasePlatform.put(PlatformConfig.PlatformConfigEnum.FACEBOOK, basePlatform);
        }

        // Same steps for the third adapter, registered under GOOGLE.
        basePlatform = (EventBasePlatform) SDKReflectionUtil
                .newBasePlatform("com.talvilin.eventgoogle.EvenGoogle");
        if (basePlatform != null) {
            basePlatform.setInitListener(new BasePlatform.InitListener() {
                @Override
                public void onSuccess(CommonSdkError commonErrorInfo) {
                    initListenerCallBack(commonErrorInfo, true);
                }

                @Override
                public void onError(CommonSdkError commonErrorInfo) {
                    initListenerCallBack(commonErrorInfo, false);
                }
            });
            basePlatform.init();
            enumLoginBasePlatform.put(PlatformConfig.PlatformConfigEnum.GOOGLE, basePlatform);
        }
    }
}
