/*
 * Request data for a Facebook login, adding a user ID and an access token to the base request.
 */
package com.talvilin.loginfacebook;

import com.talvilin.loginlibrary.data.LoginServiceRequestBaseData;

public class SDKLoginInfoFacebook extends LoginServiceRequestBaseData {
    /**
     * 用于确定用户进入特定应用的 ID
     */
    public String userID;
    /**
     * 访问令牌
     */
    public String accessToken;
}
