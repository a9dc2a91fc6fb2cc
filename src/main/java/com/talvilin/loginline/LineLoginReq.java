/*
 * Carries the LINE user id and access token posted to the login server.
 */
package com.talvilin.loginline;

import com.talvilin.loginlibrary.data.LoginServiceRequestBaseData;

public class LineLoginReq extends LoginServiceRequestBaseData{
    public String user_id;
    public String access_token;
}
