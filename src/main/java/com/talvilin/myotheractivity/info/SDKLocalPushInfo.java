/*
 * Data for one local notification: title, text, and delay in seconds from now.
 */
package com.talvilin.myotheractivity.info;

import com.talvilin.sdk.sdkcommon.info.SDKBaseInfo;

public class SDKLocalPushInfo extends SDKBaseInfo{

	/** 推送标题 */
	public String title;
	/** 推送内容 */
	public String content;
	/** 距离现在的time stamp秒 */
	public long timestamp;
	
}
