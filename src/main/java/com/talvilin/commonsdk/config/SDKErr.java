/*
 * Enumerates SDK error results, each pairing a numeric code with a Chinese description returned by
 * getMsg(). Codes are grouped by range: 0–12 for general SDK failures, the 1000s for Google, the
 * 2000s for Facebook and its manager and WhatsApp variants, then 3001, 4001, 5001, 6001 and 7001
 * for single-entry platforms. From 8001, store and login platforms start a new block every 50
 * codes. Codes are not unique across constants, so only the enum constant itself identifies an
 * error reliably.
 */
package com.talvilin.commonsdk.config;

public enum SDKErr {

    NONE(0, "没有错误"),
    SDK_ERR(1, "SDK错误"),
    SDK_CONFIG_ERR(2, "SDK配置错误"),
    SDK_INIT_THIRD(4, "初始化第三方SDK代码错误"),
    SDK_PHP_MSG_ERROR(5, "Php返回信息解析出错"),
    External_Save(6, "外部存储出错"),
    External_Load(7, "外部读取文件出错"),
    NET_ERROR(8, "外部读取文件出错"),
    SDK_INIT_SPC_FAIL(9, "SDK特殊错误，需要重启客户端"),
    GAME_DATA_ERROR(10, "游戏数据解析错误"),
    PAYMENTS(11, "支付中"),
    FILE_ERROR(12, "文件转换错误"),

    GOOGLE_ERR(1001, "第三方google错误"),
    GOOGLE_PARMS_ERR(1002, "google参数配置错误"),
    GOOGLE_GET_PRODUCT_ERR(1003, "google获取配置商品信息代码错误"),
    GOOGLE_SERVICE_SUPPORT_ERR(1004, "google服务不支持错误"),
    GOOGLE_PAY_ERR(1005, "google支付代码出错"),
    GOOGLE_PAY_Notify_ERR(1006, "google支付通知后台代码出错"),

    GOOGLE_AD_load_finish_ERR(1007, "google广告加载完成"),
    GOOGLE_AD_Too_many_ERR(1008, "google广告加载请求过多"),
    GOOGLE_RewardAD_ISLoading_ERR(1010, "google显示激励广告加载中"),
    GOOGLE_NativeAD_CodeERR(1011, "google显示原生广告代码出错"),
    GOOGLE_AD_close_CodeERR(1012, "用户主动关闭广告"),
    GOOGLE_PAY_SUB_ERR(1013, "Google订阅失败"),

    /**
     * Uses 1013, the same code as GOOGLE_PAY_SUB_ERR, so a caller seeing 1013 alone cannot tell a
     * subscription failure from a full-screen display failure.
     */
    GOOGLE_AD_FAILED_TO_SHOW_FULL_SCREEN_CONTENT(1013, "广告无法显示全屏内容"),



    FACEBOOK_ERR(2001, "第三方facebook错误"),
    FACEBOOK_PAY_NO_SUPPORT(2002, "facebook暂不支持支付"),
    FACEBOOK_PAY_PRODUCT_NO_SUPPORT(2003, "facebook暂不支持获取配置商品信息"),
    FACEBOOK_PARAM_ERROR(2004, "facebook  参数错误"),
    /**
     * FACEBOOK_PARAM_ERROR, this constant and FACEBOOK_CANCEL_ERROR all report 2004, so compare
     * the constants rather than getCode() when the distinction matters.
     */
    FACEBOOK_SHAER_ERROR(2004,"facebook  分享错误"),
    FACEBOOK_CANCEL_ERROR(2004,"facebook  分享取消"),

    /**
     * Unlike the plain Facebook entries, the manager variants use distinct codes, 2100 to 2102.
     */
    FACEBOOK_MAGANER_PARAM_ERROR(2100, "facebook manager 参数错误"),
    FACEBOOK_MAGANER_SHAER_ERROR(2101,"facebook manager 分享错误"),
    FACEBOOK_MAGANER_CANCEL_ERROR(2102,"facebook manager 分享取消"),

    FACEBOOK_WHATSAPP_PARAM_ERROR(2200, "WHATSAPP 参数错误"),

    Appsflyer_ERROR(3001, "appflyer错误"),

    VK_ERROR(4001, "VK错误"),

    Ali_ERROR(5001, "Ali错误"),

    WE_CHAT_ERROR(6001, "微信支付错误"),

    VIETNAM_ERROR(7001,"越南SDK登录错误"),

    ONESTORE_ERR(8001, "第三方onestore错误"),
    ONESTORE_PAY_ERR(8002, "onestore支付代码出错"),
    ONESTORE_SERVICE_SUPPORT_ERR(8003, "onestore服务不支持错误"),
    ONESTORE_GET_PRODUCT_ERR(8004, "onestore获取配置商品信息代码错误"),

    /**
     * Store blocks step by 50: 8001 onestore, 8051 xiaomi, 8101 samsung, 8151 huawei, 8201
     * rustore, 8251 wechat, 8301 jiyan.
     */
    XIAOMI_ERR(8051, "第三方xiaomi错误"),
    XIAOMI_PAY_ERR(8052, "xiaomi支付代码出错"),
    XIAOMI_SERVICE_SUPPORT_ERR(8053, "xiaomi服务不支持错误"),
    XIAOMI_GET_PRODUCT_ERR(8054, "xiaomi获取配置商品信息代码错误"),

    SAMSUNG_ERR(8101, "第三方samsung错误"),
    SAMSUNG_PAY_ERR(8102, "samsung支付代码出错"),
    SAMSUNG_SERVICE_SUPPORT_ERR(8103, "samsung服务不支持错误"),
    SAMSUNG_GET_PRODUCT_ERR(8104, "samsung获取配置商品信息代码错误"),

    HUAWEI_ERR(8151, "第三方huawei错误"),
    HUAWEI_PAY_ERR(8152, "huawei支付代码出错"),
    HUAWEI_SERVICE_SUPPORT_ERR(8153, "huawei服务不支持错误"),
    HUAWEI_GET_PRODUCT_ERR(8154, "huawei获取配置商品信息代码错误"),

    RUSTORE_ERR(8201, "第三方RUSTORE错误"),
    RUSTORE_PAY_ERR(8202, "RUSTORE支付代码出错"),
    RUSTORE_SERVICE_SUPPORT_ERR(8203, "RUSTORE服务不支持错误"),
    RUSTORE_GET_PRODUCT_ERR(8204, "RUSTORE获取配置商品信息代码错误"),
    RUSTORE_PAY_CANCEL(8205, "RUSTORE支付代码取消"),

    /**
     * QQ codes 8201–8203 coincide with RUSTORE_ERR, RUSTORE_PAY_ERR and
     * RUSTORE_SERVICE_SUPPORT_ERR, so a code in that range does not by itself identify the
     * platform.
     */
    QQ_LOGIN_CANCEL(8201, "qq取消登录"),
    QQ_LOGIN_ERR(8202, "qq登录错误"),
    QQ_NONE(8203,"设备未安装QQ"),
    
    WECHAT_NONE(8251,"本地没有安装微信"),
    WECHAT_USER_NO_AUTH(8252,"微信用户拒绝授权"),
    WECHAT_LOGIN_CANCEL(8253,"微信用户取消登录"),
    WECHAT_LOGIN_ERR(8254,"微信登录失败"),

    JIYAN_INIT_ERR(8301,"即验初始化失败"),
    JIYAN_GET_TOKEN_ERR(8302,"即验获取token错误");

    /**
     * Both are set only by the constructor, and the enum has no setters, so each constant keeps
     * its declared pair.
     */
    private String msg;
    private int code;

    private SDKErr(int code, String msg) {
        this.msg = msg;
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

}
