/*
 * Carries the VK user id and access token posted to the login server.
 */
package com.talvilin.loginvk;

import com.talvilin.loginlibrary.data.LoginServiceRequestBaseData;

public class VKLoginInfo extends LoginServiceRequestBaseData {
    public String user_id;
    public String access_token;
}
