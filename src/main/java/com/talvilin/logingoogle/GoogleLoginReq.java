/*
 * Request data for a Google login, adding a user ID and a Google ID token to the base request.
 */
package com.talvilin.logingoogle;

import com.talvilin.loginlibrary.data.LoginServiceRequestBaseData;

public class GoogleLoginReq extends LoginServiceRequestBaseData {
    /**
     * 用于确定用户进入特定应用的 ID
     */
    public String user_id;
    /**
     * Google ID 令牌
     */
    public String id_token;
}
