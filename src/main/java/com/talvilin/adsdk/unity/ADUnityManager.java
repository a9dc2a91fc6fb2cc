/*
 * Bridges Unity and AdSdk for loading and showing ads. loadAd and showAD take an AdData JSON
 * string from any thread and wrap it in a Message for a main-looper handler that is built on first
 * use. The handler parses the JSON with Gson and calls AdSdk on the main thread. Each AdSdk
 * callback is turned back into JSON and sent to Unity under a fixed method name: loadAdSucc or
 * loadAdFail, and showADSucc or showADFail. addCustomizeListener separately hooks AdSdk's
 * customize callback so that it opens MainActivity and tells Unity to show the game UI.
 */
package com.talvilin.adsdk.unity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

import com.google.gson.Gson;
import com.talvilin.adsdk.AdSdk;
import com.talvilin.adsdk.data.AdData;
import com.talvilin.adsdk.data.AdResultData;
import com.talvilin.commonsdk.config.SDKErr;
import com.talvilin.commonsdk.error.CommonSdkError;
import com.talvilin.commonsdk.unity.BaseUnityMsgManager;
import com.talvilin.myotheractivity.MainActivity;
import com.solvevex.baseLibrary.app.AppHandler;
import com.solvevex.baseLibrary.log.AppLog;

public class ADUnityManager extends BaseUnityMsgManager {

    private static final String TAG = "ADUnityManager";

    /**
     * Bundle keys under which the raw JSON travels inside the handler Message; each must match the
     * key read back in handleMessage.
     */
    private static final String LOAD_AD_KEY = "LOAD_AD_KEY";
    private static final String SHOW_AD_KEY = "SHOW_AD_KEY";

    /**
     * Message.what codes that the handler's switch dispatches on; any other code is ignored.
     */
    private static final int LOAD_AD = 1;
    private static final int SHOW_AD = 2;


    /**
     * 加载广告
     */
    public static void loadAd(String adData) {
        // Builds the handler on first use, so the JSON is processed on the main thread rather than
        // on the caller's thread.
        initHandler();
        Message message = Message.obtain();
        message.what = LOAD_AD;
        Bundle bundle = new Bundle();
        bundle.putString(LOAD_AD_KEY, adData);
        message.setData(bundle);
        aDHanlder.sendMessage(message);
    }

    /**
     * 加载广告成功
     */
    public static void loadAdSucc(String json) {
        sendMessage2Unity("loadAdSucc", json);
    }

    /**
     * 加载广告失败
     */
    public static void loadAdFail(String json) {
        sendMessage2Unity("loadAdFail", json);
    }


    /**
     * 显示广告
     */
    public static void showAD(String adData) {
        initHandler();
        Message message = Message.obtain();
        message.what = SHOW_AD;
        Bundle bundle = new Bundle();
        bundle.putString(SHOW_AD_KEY, adData);
        message.setData(bundle);
        aDHanlder.sendMessage(message);
    }

    /**
     * 显示广告成功
     */
    public static void showADSucc(String json) {
        sendMessage2Unity("showADSucc", json);
    }


    /**
     * 显示广告失败
     */
    public static void showADFail(String json) {
        sendMessage2Unity("showADFail", json);
    }


    /**
     * Created once by initHandler and reused by every later load or show request.
     */
    private static AppHandler<Object> aDHanlder;

    private static void initHandler() {
        if (aDHanlder == null) {
            aDHanlder = new AppHandler<>(Looper.getMainLooper(), new Object(), new AppHandler.AppHandlerListener() {
                @Override
                public void handleMessage(Message message) {
                    switch (message.what) {
                        case LOAD_AD:
                            String json = message.getData().getString(LOAD_AD_KEY);
                            mainLoadAd(json);
                            break;
                        case SHOW_AD:
                            String showADKeyjson = message.getData().getString(SHOW_AD_KEY);
                            showADMain(showADKeyjson);
                            break;
                    }
                }
            });
        }
    }

    /**
     * 加载广告，在主线程执行
     */
    private static void mainLoadAd(String json) {
        try {
            AppLog.e(TAG, "---------mainLoadAd-----------", json);
            // A malformed string makes fromJson throw, and the catch below only prints it, so
            // Unity gets neither loadAdSucc nor loadAdFail for that request.
            AdData adData = new Gson().fromJson(json, AdData.class);
            AdSdk.getInstance().loadAd(adData, new AdSdk.AdListener() {
                @Override
                public void onSuccess(AdResultData adResultData) {
                    loadAdSucc(new Gson().toJson(adResultData));
                }

                @Override
                public void onError(CommonSdkError error) {
                    // Converts the SDK error with the inherited commonError2Result before it is
                    // serialised for Unity.
                    loadAdFail(commonError2Result(error).toJsonString());
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示广告，在主线程执行
     */
    public static void showADMain(String json) {
        // This method is public, so a caller already on the main thread can bypass the handler; it
        // follows the same parse-and-forward flow as mainLoadAd, with results going to showADSucc
        // or showADFail.
        try {
            AppLog.e(TAG, "---------showADMain-----------", json);
            AdData adData = new Gson().fromJson(json, AdData.class);
            AdSdk.getInstance().showAD(adData, new AdSdk.AdListener() {
                @Override
                public void onSuccess(AdResultData adResultData) {
                    showADSucc(new Gson().toJson(adResultData));
                }

                @Override
                public void onError(CommonSdkError error) {
                    showADFail(commonError2Result(error).toJsonString());
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    public static void addCustomizeListener() {
        // Only success is acted on: it opens MainActivity from AdSdk's current activity and then
        // notifies Unity, while errors are dropped.
        AdSdk.getInstance().setShowCustomizeListener(new AdSdk.AdListener() {
            @Override
            public void onSuccess(AdResultData adResultData) {
                Intent intent = new Intent(AdSdk.getInstance().getActivity(), MainActivity.class);
                AdSdk.getInstance().getActivity().startActivity(intent);
                // A NONE error object serves as the payload and carries a message asking for the
                // game interface to be shown.
                CommonSdkError error = CommonSdkError.getError(SDKErr.NONE);
                error.setCommonErrorMsg("展示游戏界面");
                showGameUI(error.toJson());
            }

            @Override
            public void onError(CommonSdkError error) {
            }
        });
    }


    /**
     * 展示游戏界面
     */
    public static void showGameUI(String json) {
        // ShowGameUI is the method name under which Unity receives this JSON.
        sendMessage2Unity("ShowGameUI", json);

    }


}
