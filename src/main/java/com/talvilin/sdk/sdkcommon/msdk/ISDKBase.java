/*
 * Defines the calls a platform SDK adapter exposes to a Unity game: login, logout, payment,
 * subscription, product lookup and event reporting. Init takes the Unity activity and an info
 * string, and onActivityResult lets the host activity pass back results.
 */
package com.talvilin.sdk.sdkcommon.msdk;

import android.content.Intent;

import com.talvilin.sdk.sdkcommon.info.SDKEventReportInfo;
import com.talvilin.sdk.sdkcommon.info.SDKRequestLoginThirdInfo;
import com.unity3d.player.UnityPlayerActivity;

/**
 * Only Init and IsSDKSupport return a value; every other method is void, so request outcomes never
 * come back as return values.
 */
public interface ISDKBase {
    /**
     * 取消订阅
     */
    public void CancelSubscribe(String code);

    /**
     * 上报游戏需要的数据 普通数据上报
     */
    public void EventReport(SDKEventReportInfo eventReportInfo);

    /**
     * 上报游戏需要的数据 支付成功后数据上报
     */
    public void EventReportPurchase(SDKEventReportInfo eventReportPurchaseInfo);

    /**
     * 初始化
     */
    public boolean Init(UnityPlayerActivity activity, String info);

    /**
     * 是否支持当前SDK
     */
    public boolean IsSDKSupport();

    /**
     * 第三方登录
     */
    public void RequestLoginThird(SDKRequestLoginThirdInfo loginInfo);

    /**
     * 第三方登出
     */
    public void RequestLogoutThird(String cpOrder);

    /**
     * 请求支付
     */
    public void RequestPay(String payInfo);

    /**
     * 商品查询
     */
    public void RequestProductInfo(String infos);

    /**
     * 订阅
     */
    public void RequestSubscribe(String subscribeInfo);

    /**
     * 回调方法
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data);
}
