/*
 * Defines the shared contract for login platforms on top of BasePlatform: subclasses implement the
 * phone-code, graphic-code, login and logout requests and receive activity results. The isInit and
 * loginListener fields hold state that a subclass sets and later callbacks read.
 */
package com.talvilin.loginlibrary;

import android.content.Intent;

import com.talvilin.commonsdk.BasePlatform;
import com.talvilin.loginlibrary.data.LoginServiceRequestBaseData;
import com.talvilin.loginlibrary.data.ReqPhoneMsgData;

/**
 * jiyanInit and agreePrivacyPolicy have empty bodies, so a platform that does not override them
 * does nothing when they are called.
 */
abstract public class LoginBasePlatform extends BasePlatform {
    /**
     * 是否初始化成功
     */
    protected boolean isInit;

    /**
     * 用于回调SDK的监听
     */
    protected LoginSdk.LoginListener loginListener;


    /**
     * 极验单独初始化
     * @param listener
     */
    public void jiyanInit(LoginSdk.LoginListener listener){

    }

    /**
     * 同意协议
     */
    public void agreePrivacyPolicy(){

    }

    /**
     * 请求手机验证接口
     * @param data
     */
    public abstract void requestPhoneCode(ReqPhoneMsgData data, LoginSdk.LoginListener listener);

    /**
     * 请求图形验证接口
     * @param data
     */
    public abstract void requestGraphCode(ReqPhoneMsgData data, LoginSdk.LoginListener listener);

    /**
     * 登录
     * @param data
     * @param listener
     */
    public abstract void login(LoginServiceRequestBaseData data, LoginSdk.LoginListener listener);

    /**
     * 登出
     * @param data
     */
    public abstract void logout(LoginServiceRequestBaseData data, LoginSdk.LoginListener listener);

    /**
     * onActivityResult导出在Activity相关的事件中
     */
    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
}
