// Stand-in for Google Mobile Ads' rewarded ad (com.google.android.gms.ads.rewarded.RewardedAd).
// A load answers from what standin.ads.AdsStandIn holds (an ad for every unit unless told no
// fill). show opens the stand-in com.google.android.gms.ads.AdActivity, which rewards or is
// dismissed as the tester queued in AdsStandIn.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import standin.ads.AdsStandIn;

public class RewardedAd {
    private static final String TAG = "RewardedAd";

    /** The ad AdActivity is showing. */
    public static RewardedAd showing;

    private final String adUnitId;
    private final RewardItem rewardItem;
    public FullScreenContentCallback fullScreenContentCallback;
    public OnUserEarnedRewardListener rewardListener;
    private ServerSideVerificationOptions verificationOptions;
    private boolean shown;

    private RewardedAd(String adUnitId, RewardItem rewardItem) {
        this.adUnitId = adUnitId;
        this.rewardItem = rewardItem;
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        RewardItem reward = AdsStandIn.rewardFor(adUnitId);
        Log.i(TAG, "load " + adUnitId + (reward == null ? " no fill" : " filled"));
        Handler main = new Handler(Looper.getMainLooper());
        if (reward == null) {
            main.post(() -> callback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads")));
        } else {
            main.post(() -> callback.onAdLoaded(new RewardedAd(adUnitId, reward)));
        }
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public RewardItem getRewardItem() {
        return rewardItem;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        verificationOptions = options;
    }

    /**
     * Server-side verification options are only logged here; the SDK passes their custom data to
     * the ad unit's verification callback.
     */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        Log.i(TAG, "show " + adUnitId + " customData="
                + (verificationOptions == null ? null : verificationOptions.getCustomData()));
        if (shown) {
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.onAdFailedToShowFullScreenContent(
                        new com.google.android.gms.ads.AdError(1, "The ad has already been shown.", "com.google.android.gms.ads"));
            }
            return;
        }
        shown = true;
        rewardListener = listener;
        showing = this;
        activity.startActivity(new Intent(activity, AdActivity.class));
    }
}
