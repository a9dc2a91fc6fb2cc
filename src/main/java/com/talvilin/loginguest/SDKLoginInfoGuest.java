/*
 * Adds a public imei string to the base login request data; it starts null.
 */
package com.talvilin.loginguest;

import com.talvilin.loginlibrary.data.LoginServiceRequestBaseData;

/**
 * <b>Description:</b>服务器验证登录实体<br>
 */
public class SDKLoginInfoGuest extends LoginServiceRequestBaseData {
    public String imei;

    public SDKLoginInfoGuest() {
    }
}
