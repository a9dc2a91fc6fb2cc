// Stand-in for Google Mobile Ads' full-screen ad screen (com.google.android.gms.ads.AdActivity),
// declared in the app's manifest. Once shown, it ends as the tester queued in standin.ads.AdsStandIn:
// the user earns the reward and closes the ad, or closes it without one; with nothing queued it
// stays until the back key closes it.
package com.google.android.gms.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.ads.rewarded.RewardedAd;

import standin.ads.AdsStandIn;

public class AdActivity extends Activity {
    private RewardedAd ad;
    private boolean ended;
    private boolean dismissed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ad = RewardedAd.showing;
        TextView text = new TextView(this);
        text.setText("Rewarded ad " + (ad == null ? "" : ad.getAdUnitId()));
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(Color.DKGRAY);
        setContentView(text);
        if (ad != null && ad.fullScreenContentCallback != null) {
            ad.fullScreenContentCallback.onAdShowedFullScreenContent();
            ad.fullScreenContentCallback.onAdImpression();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!ended) {
            ended = true;
            Boolean rewarded = AdsStandIn.nextShow();
            if (rewarded != null) {
                new Handler(Looper.getMainLooper()).post(() -> end(rewarded));
            }
        }
    }

    private void end(boolean rewarded) {
        if (ad != null && rewarded && ad.rewardListener != null) {
            ad.rewardListener.onUserEarnedReward(ad.getRewardItem());
        }
        finish();
        dismiss();
    }

    private void dismiss() {
        if (dismissed || ad == null) {
            return;
        }
        dismissed = true;
        if (RewardedAd.showing == ad) {
            RewardedAd.showing = null;
        }
        if (ad.fullScreenContentCallback != null) {
            ad.fullScreenContentCallback.onAdDismissedFullScreenContent();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismiss();
    }
}
