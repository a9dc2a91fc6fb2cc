/*
 * Bundles a preloaded RewardedAd with the AdData that requested it, the AdSdk listener to notify,
 * and an index recording which load attempt this is.
 */
package com.talvilin.adsdk.data;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.talvilin.adsdk.AdSdk;

public class CacheRewardedAd {


    public static final int REQ_MAX = 5;

    /**
     * 预加载的广告
     */
    public RewardedAd rewardedAd;

    /**
     * 记录当前加载的序号
     */
    public int reqIndex;

    /**
     * 加载广告的数据
     */
    public AdData adData;

    /**
     * 广告加载回调方法
     */
    public AdSdk.AdListener adListener;


    /**
     * Output includes the ad's and the listener's own toString text.
     */
    @Override
    public String toString() {
        return "CacheRewardedAd{" +
                "rewardedAd=" + rewardedAd +
                ", reqIndex=" + reqIndex +
                ", adData=" + adData +
                ", adListener=" + adListener +
                '}';
    }
}
