/*
 * Wraps Google Mobile Ads rewarded ads behind the BaseSdk interface, keeping one load state per ad
 * unit ID in adHashMap. initApp starts MobileAds and registers a lifecycle hook that lays a custom
 * banner over the ads library's AdActivity when it resumes and the app's AD_CUSTOMIZE_KEY
 * meta-data is true. init must supply the Activity before loadAd or showAD, since both pass it to
 * the ads library. loadAd creates or reuses a cache entry and retries failed loads by calling
 * itself; showAD shows a loaded entry or falls back to loadAd, and the entry is dropped once the
 * ad fails to show, is closed or pays a reward, so the next request starts fresh. Results reach
 * callers only through AdListener.
 */
package com.talvilin.adsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions;
import com.talvilin.adsdk.data.AdData;
import com.talvilin.adsdk.data.AdResultData;
import com.talvilin.adsdk.data.CacheRewardedAd;
import com.talvilin.commonsdk.BaseSdk;
import com.talvilin.commonsdk.config.SDKErr;
import com.talvilin.commonsdk.error.CommonSdkError;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.utils.AppUtils;

import java.util.HashMap;

//谷歌广告接口
public class AdSdk implements BaseSdk {
    private static final String TAG = "AdSdk";
    private Activity            activity;

    /**
     * Entry chosen by the last showAD call; the overlay reads its customStr, and the full-screen
     * callbacks read this field when they fire, not when they were registered.
     */
    private       CacheRewardedAd         cacheRewardedAd;
    /**
     * Told when the overlay button is clicked; while null, clicks are ignored.
     */
    private       AdListener              customizeListener;
    private final HashMap<String, CacheRewardedAd> adHashMap = new HashMap<>();

    private static AdSdk                  adSdk;

    /**
     * Each construction replaces the static instance, so getInstance returns the most recently
     * built AdSdk, or null before any exists.
     */
    public AdSdk() {
        adSdk = this;
    }

    public static AdSdk getInstance() {
        return adSdk;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * 初始化广告请求的activity
     * @param activity
     */
    @Override
    public void init(Activity activity) {
        // Loads and shows run against this activity; calling init again switches later requests to
        // the new one.
        this.activity = activity;
    }

    /**
     * 本地初始化方法
     * @param mApplication
     */
    @Override
    public void initApp(final Application mApplication) {
        //SDK初始化
        MobileAds.initialize(
                mApplication,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                        AppLog.e(TAG, "---onInitializationComplete->", initializationStatus.getAdapterStatusMap());
                    }
                });
        // Ad activities are started by the ads library, so the application-wide lifecycle
        // callbacks are the hook used to reach them; only onActivityResumed does any work.
        mApplication.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                AppLog.e(TAG,"---------1111----------->",activity.getClass().getCanonicalName());
                // Matching by canonical class name keeps the overlay off every other activity.
                if ("com.google.android.gms.ads.AdActivity".equals(activity.getClass().getCanonicalName())){//AdActivity
                    boolean adCustomize = AppUtils.getMetaDataBooleanFromAppication(activity, "AD_CUSTOMIZE_KEY");
                    AppLog.e(TAG,"--------222------------>",adCustomize);
                    if (adCustomize){
                        // 自定义广告样式：顶部覆盖一层自定义视图
                        String customStr = "";
                        // Empty text is used when showAD has not yet picked an entry.
                        if (null != cacheRewardedAd){
                            customStr = cacheRewardedAd.adData.customStr;
                        }

                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.gravity = Gravity.TOP;
                        LinearLayout customView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.ad_customui, null);
                        activity.addContentView(customView,layoutParams);
                        TextView textView = customView.findViewById(R.id.customText);
                        // The flags overload of Html.fromHtml exists from API 24 (N); older
                        // devices use the single-argument form.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            textView.setText(Html.fromHtml(customStr, Html.FROM_HTML_MODE_LEGACY));
                        } else {
                            textView.setText(Html.fromHtml(customStr));
                        }
                        textView.setGravity(Gravity.CENTER);
                        customView.setTop(100);
                        // The meta-data value is a drawable resource name in the app package;
                        // getIdentifier returns 0 when no drawable has that name, so the name must
                        // match one. An empty or absent value leaves the layout's own image.
                        String custom_image_key = AppUtils.getMetaDataFromAppication(mApplication, "AD_IMAGE_KEY");
                        if (!TextUtils.isEmpty(custom_image_key)){
                            ImageView imageView = customView.findViewById(R.id.customImage);
                            int drawableId = mApplication.getResources().getIdentifier(custom_image_key, "drawable", mApplication.getPackageName());
                            imageView.setImageDrawable(mApplication.getResources().getDrawable(drawableId));
                        }
                        AppLog.e(TAG, "--------333------------>",customView.getChildCount());
                        LinearLayout customButton = customView.findViewById(R.id.custombutton);
                        // Clicks are reported through customizeListener.onSuccess with a fixed
                        // message, not through the ad's own listener.
                        customButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AppLog.e(TAG, "--------4444------------>");
                                if (null != customizeListener){
                                    AdResultData data=new AdResultData();
                                    data.msg="广告自定义界面点击跳转";
                                    customizeListener.onSuccess(data);
                                }
                            }
                        });
                        // The scale animation repeats forever and reverses each cycle, so the
                        // button pulses for as long as the ad is on screen.
                        Animation anim = AnimationUtils.loadAnimation(mApplication.getApplicationContext(), R.anim.view_anim_scale);
                        anim.setRepeatCount(Animation.INFINITE);
                        anim.setRepeatMode(Animation.REVERSE);
                        customButton.startAnimation(anim);
                        AppLog.e(TAG, "--------555------------>");
                    }
                }
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStart() {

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

    @MainThread
    public void loadAd(final AdData adData, final AdListener adListener){
        AppLog.e(TAG,"---------loadAd-----------",adData.toString());
        // A key may map to null, in which case a fresh entry is made and stored. An existing entry
        // keeps the listener from the call that created it, and that listener is the one
        // onAdLoaded notifies.
        if (adHashMap.containsKey(adData.adUnitID)){
            CacheRewardedAd cacheRewardedAd = adHashMap.get(adData.adUnitID);
            if (null == cacheRewardedAd){
                cacheRewardedAd = new CacheRewardedAd();
                cacheRewardedAd.adData = adData;
                cacheRewardedAd.adListener = adListener;
                adHashMap.put(adData.adUnitID,cacheRewardedAd);
                AppLog.e(TAG,"---------loadAd-----put------",adData.toString());
            }
            // An already loaded ad is reported as success at once, with no new request.
            if (null != cacheRewardedAd.rewardedAd){//广告加载完成
                AppLog.e(TAG,"---------loadAd-----加载完成------",adData.toString());
                CommonSdkError error = CommonSdkError.getError(SDKErr.GOOGLE_AD_load_finish_ERR);
                adListener.onSuccess(new AdResultData());
                return;
            }else {
                // Not loaded yet: this path runs both for a repeat call while a load is pending
                // and for the retry from onAdFailedToLoad. Each pass reports a loading error,
                // bumps reqIndex and issues another request. With reqIndex starting at 0, failures
                // move it 0 to 5 over five retries, and the sixth failure returns the too-many
                // error without loading.
                if (cacheRewardedAd.reqIndex < 5){
                    adListener.onError(CommonSdkError.getError(SDKErr.GOOGLE_RewardAD_ISLoading_ERR));
                }else {
                    AppLog.e(TAG,"---------loadAd-----超过重试次数------",adData.toString());
                    adListener.onError(CommonSdkError.getError(SDKErr.GOOGLE_AD_Too_many_ERR));
                    return;
                }
                cacheRewardedAd.reqIndex++;
            }
        }else {
            // First request for this unit: a new entry is stored and no error is reported.
            CacheRewardedAd cacheRewardedAd = new CacheRewardedAd();
            cacheRewardedAd.adData = adData;
            cacheRewardedAd.adListener = adListener;
            adHashMap.put(adData.adUnitID, cacheRewardedAd);
        }
        AppLog.e(TAG,"---------loadAd-----111------",adData.toString());
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(activity, adData.adUnitID, adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                // Recursing through loadAd reuses the stored entry, so reqIndex bounds the
                // retries; each retry also sends the loading error to adListener.
                AppLog.d(TAG, adError.getMessage());
                // 加载失败后重试，次数由 reqIndex 限制
                loadAd(adData, adListener);
            }

            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                // The entry is looked up by the ad's own unit ID; if it was removed meanwhile, the
                // loaded ad is not kept and no listener is called.
                CacheRewardedAd mad = adHashMap.get(rewardedAd.getAdUnitId());
                AppLog.e(TAG,"-----加载完成----11------->");
                if (null != mad) {
                    mad.rewardedAd = rewardedAd;
                    AppLog.d(TAG, "The user earned the reward.", rewardedAd.getRewardItem().getAmount(), rewardedAd.getRewardItem().getType());
                    adHashMap.put(rewardedAd.getAdUnitId(), mad);
                    AppLog.e(TAG,"-----加载完成----22------->",mad.toString());
                    AdResultData data=new AdResultData();
                    mad.adListener.onSuccess(data);
                }
                AppLog.d(TAG, "Ad was loaded.");
            }
        });
    }

    public void setShowCustomizeListener(AdListener customizeListener) {
        this.customizeListener = customizeListener;
    }

    @MainThread
    public void showAD(AdData adData, final AdListener adListener) {
        AppLog.e(TAG,"-------showAD-----11---->");
        // Stored in the shared field, which the overlay and the callbacks below then read.
        cacheRewardedAd=adHashMap.get(adData.adUnitID);
        // Only a loaded ad is shown; otherwise the request falls through to loadAd, so the caller
        // receives load results instead of a show.
        if (null!= cacheRewardedAd && null != cacheRewardedAd.rewardedAd ) {
            AppLog.e(TAG,"-------showAD-----33---->",adData);
            // The listener and data from this call replace those kept since loading, so show
            // events reach this caller.
            cacheRewardedAd.adListener=adListener;
            cacheRewardedAd.adData = adData;
            cacheRewardedAd.rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    AppLog.d(TAG, "Ad was shown.");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when fullscreen content failed to show.
                    AppLog.d(TAG, "Ad failed to show.",adError.toString());
                    String adUnitID=cacheRewardedAd.adData.adUnitID;
                    // Removing the entry lets the next loadAd start over with a new entry and a
                    // fresh retry count.
                    adHashMap.remove(adUnitID);
                    CommonSdkError error = CommonSdkError.getError(SDKErr.GOOGLE_AD_FAILED_TO_SHOW_FULL_SCREEN_CONTENT);
                    cacheRewardedAd.adListener.onError(error);
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    AppLog.d(TAG, "Ad was dismissed.");
                    String adUnitID=cacheRewardedAd.adData.adUnitID;
                    adHashMap.remove(adUnitID);
                    // Closing the ad is reported through onError with the close code, so callers
                    // must tell it apart from real failures by that code.
                    CommonSdkError error = CommonSdkError.getError(SDKErr.GOOGLE_AD_close_CodeERR);
                    cacheRewardedAd.adListener.onError(error);
                }
            });
            // sdkext is sent as the server-side verification custom data, so the ads server's
            // reward verification callback carries it.
            String user_id = cacheRewardedAd.adData.sdkext;
            ServerSideVerificationOptions options = new ServerSideVerificationOptions
                    .Builder()
                    .setCustomData(user_id)
                    .build();
            AppLog.e(TAG,"-----adData---->",cacheRewardedAd.adData.toString());
            cacheRewardedAd.rewardedAd.setServerSideVerificationOptions(options);
            cacheRewardedAd.rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    // Handle the reward.
                    AppLog.d(TAG, "The user earned the reward.");
                    int rewardAmount = rewardItem.getAmount();
                    String rewardType = rewardItem.getType();
                    AppLog.d(TAG, "The user earned the reward.", rewardAmount, rewardType);
                    AdResultData data = new AdResultData();
                    data.rewardAmount = rewardAmount;
                    data.rewardType = rewardType;
                    // The reward goes straight to this call's adListener, after which the entry is
                    // removed.
                    adListener.onSuccess(data);
                    adHashMap.remove(cacheRewardedAd.adData.adUnitID);
                }
            });
        }else {
            loadAd(adData,adListener);
        }
    }

    /**
     * onSuccess covers a finished load, an already loaded ad, an earned reward and the overlay
     * click; onError covers a load still in progress, too many retries, a failed show and the ad
     * being closed.
     */
    public interface AdListener {
        void onSuccess(AdResultData data);

        void onError(CommonSdkError cSdkError);
    }

}
