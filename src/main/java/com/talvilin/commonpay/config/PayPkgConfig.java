/*
 * Holds fully qualified class names for seven payment channel implementations as string constants.
 * They are public, static and final, so each value is fixed when compiled and shared from one
 * place.
 */
package com.talvilin.commonpay.config;

public class PayPkgConfig {

    public static final String ALI_PKG = "com.talvilin.payali.PayAli";
    public static final String GOOGLE_PKG = "com.talvilin.paygoogle.PayGoogle";
    public static final String WECHAT_PKG = "com.talvilin.paywechat.PayWeChat";
    public static final String ONESTORE_PKG = "com.talvilin.payonestore.PayOnestore";
    public static final String HUAWEI_PKG = "com.talvilin.payHuawei.PayHuawei";
    public static final String SAMSUNG_PKG = "com.talvilin.paySamsung.PaySamsung";
    public static final String XIAOMI_PKG = "com.talvilin.payXiaomi.PayXiaomi";

}
