package com.talvilin.loginlibrary.config;

/**
 * 登录平台实现类名配置
 **/
public class LoginPkgConfig
{


    /**
     * 包名 游客登录
     */
    public static final String GUEST_PKG = "com.talvilin.loginguest.GuestPlatform";

    /**
     * 包名 手机登录
     */
    public static final String PHONE_PKG = "com.talvilin.loginphone.PhonePlatform";

    /**
     * 包名 极验登录
     */
    public static final String JIYAN_PKG = "com.talvilin.loginjiyan.JiyanPlatform";

    /**
     * 包名 google登录
     */
    public static final String GOOGLE_PKG = "com.talvilin.logingoogle.GooglePlatform";


    /**
     * 包名 FB登录
     */
    public static final String FACEBOOK_PKG = "com.talvilin.loginfacebook.FacebookPlatform";


    /**
     * 包名 QQ登录
     */
    public static final String QQ_PKG = "com.talvilin.loginqq.QQPlatform";

    /**
     * 包名 WeChat登录
     */
    public static final String WECHAT_PKG = "com.talvilin.loginwechat.WeChatPlatform";

    /**
     * 包名 Line登录
     */
    public static final String LINE_PKG = "com.talvilin.loginline.LinePlatform";

    /**
     * 包名 VK登录
     */
    public static final String VK_PKG = "com.talvilin.loginvk.VkLogPlatform";

    /**
     * 包名 Twitter登录
     */
    public static final String TWITTER_PKG = "com.talvilin.logintwitter.TwitterPlatform";


}
