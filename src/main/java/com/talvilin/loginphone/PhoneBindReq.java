/*
 * Carries the entered mobile_code on top of the fields inherited from ReqPhoneMsgData.
 */
package com.talvilin.loginphone;

import com.talvilin.loginlibrary.data.ReqPhoneMsgData;

/**
 * 短信验证码绑定手机
 */
public class PhoneBindReq extends ReqPhoneMsgData {
    public String mobile_code;
}
