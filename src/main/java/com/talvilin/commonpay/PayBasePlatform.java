package com.talvilin.commonpay;

import android.content.Intent;

import com.talvilin.commonpay.data.ReqCancelSubscribelData;
import com.talvilin.commonpay.data.ReqPayInfoData;
import com.talvilin.commonpay.data.ReqProductInfoData;
import com.talvilin.commonpay.data.ReqSubscribeInfoData;
import com.talvilin.commonsdk.BasePlatform;

/**
 * 支付基础渠道父类
 *
 */

public abstract class PayBasePlatform extends BasePlatform {


    /**
     * Kept for subclasses to report the result of the request in progress; this class never
     * assigns it.
     */
    protected PaySDK.PayListener payListener;
    protected PaySDK.PayListener queryHistoryListener;

    protected boolean isInit;


    /**
     * Replaces any earlier listener; a null value is stored as is.
     */
    public void setQueryHistoryListener(PaySDK.PayListener queryHistoryListener) {
        this.queryHistoryListener = queryHistoryListener;
    }

    /**
     *
     * 游戏内请求支付
     * @param payData 支付必传参数
     * @param payListener 监听
     */
    public abstract void RequestPay(ReqPayInfoData payData,
                                    PaySDK.PayListener payListener);

    /**
     * 游戏内获取商品列表
     * @param productData 支付必传参数
     * @param payListener 监听
     */
    public abstract void RequestProductsInfo(ReqProductInfoData productData,
                                             PaySDK.PayListener payListener);
    /**
     * 游戏内获取商品订阅列表
     * @param subscribeData 订阅必传参数
     * @param payListener 监听
     */
    public abstract void RequestSubscribe(ReqSubscribeInfoData subscribeData,
                                          PaySDK.PayListener payListener);


    /**
     * 取消订阅
     * @param cancelSubscribelData 取消订阅参数
     */
    public abstract void CancelSubscribe(ReqCancelSubscribelData cancelSubscribelData,
                                         PaySDK.PayListener payListener);


    /**
     * Default no-op hooks, so a platform overrides only the ones it needs. PaySDK forwards
     * onActivityResult only to the platform chosen by the latest request or getPlatform call.
     */
    public void payResult(boolean isSuccess, int errorCode, String errorMsg) {

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }


    /**
     * Called by PaySDK right after init() when the isAutoAgree manifest flag is set, or later
     * through PaySDK.agreePrivacyPolicy.
     */
    public void agreePrivacyPolicy() {

    }


}
