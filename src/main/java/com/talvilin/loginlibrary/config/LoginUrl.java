package com.talvilin.loginlibrary.config;

/**
 * 登录接口地址配置
 **/
public class LoginUrl {


    /**
     * 登录 url
     */
    public static String g_checkUrlLoginTalvilin = "/api/user/login";

    /**
     * 自动登录 url
     */
    public static String g_checkUrlAutoLogin = "/api/user/login/autoLogin";

    /**
     * 游客登录 url
     */
    public static String g_checkUrlGuestLogin = "/api/user/account/guestLogin";

    /**
     * 脸书登录 url
     */
    public static String g_checkUrlFbLogin = "/api/user/account/facebookLogin";

    /**
     * google登录 url
     */
    public static String g_checkUrlGGLogin = "/api/user/account/googleLogin";

    /**
     * QQ登录 url
     */
    public static String g_checkUrlQQLogin = "/api/user/account/qqLogin";

    /**
     * WeChat登录 url
     */
    public static String g_checkUrlWeChatLogin = "/api/user/account/wechatLogin";

    /**
     * line登录 url
     */
    public static String g_checkUrlLineLogin = "/api/user/account/lineLogin";

    /**
     * VK登录 url
     */
    public static String g_checkUrlVKLogin = "/api/user/account/vkLogin";

    /**
     * TT登录 url
     */
    public static String g_checkUrlTTLogin = "/api/user/account/twitterLogin";

    /**
     * 验证码 url
     */
    public static String g_checkUrlSendVerifyCode = "/api/common/VerifyCode";

    /**
     * 手机登录 url
     */
    public static String g_checkUrlSendMobileLogin = "/api/user/account/mobileLogin";

    /**
     * 发送登录短信验证码 url
     */
    public static String g_checkUrlSendLoginSmsCode = "/api/common/sms/sendLoginSmsCode";


    /**
     * 绑定账号 url
     */
    public static String g_checkUrlBind = "/api/user/account/bind";

    /**
     * 解绑账号 url
     */
    public static String g_checkUrlUnBind = "/api/user/account/unBind";

    /**
     * 注销账号 url
     */
    public static String g_checkUrlUserDel = "/api/user/del";

    /**
     * 取消注销 url
     */
    public static String g_checkUrlUserCancelDel = "/api/user/del/close";

    /**
     * 极验手机登录 url
     */
    public static String g_checkUrlJiyanMobileLogin = "/api/user/account/jiyanMobileLogin";

}
