/*
 * Carries Facebook login request data as public fields on top of the shared base info type.
 */
package com.talvilin.sdk.sdkfacebook.info;

import com.talvilin.sdk.sdkcommon.info.SDKBaseInfo;

public class SDKLoginInfoFacebook extends SDKBaseInfo {
	public String ip;
	public String app_id;
	public String accessToken;
	public String userID;
	public String ext;
	
	public SDKLoginInfoFacebook()
	{

	}
	
}
