/*
 * Adds the code string to the inherited login request fields; the constructor only calls the base
 * constructor.
 */
package com.talvilin.loginwechat;

import com.talvilin.loginlibrary.data.LoginServiceRequestBaseData;

/**
 * 微信登录数据信息
 */
public class WechatLoginInfo extends LoginServiceRequestBaseData {


    public String code;


    public WechatLoginInfo() {
        super();
    }


}
