/*
 * Static bridge to a customer-support chat SDK. init stores the activity, reads app settings from
 * JSON, starts the SDK, and raises an AIHelpInit event once the SDK reports readiness. The setters
 * forward player details to the SDK. showElva turns the keys of a JSON extension field into
 * metadata tags before opening the chat view.
 */
package com.talvilin.sdk.sdkcommon.aihelp;

import android.app.Activity;

import com.ljoy.chatbot.sdk.ELvaChatServiceSdk;
import com.talvilin.sdk.sdkcommon.event.SDKEventManager;
import com.talvilin.sdk.sdkcommon.info.SDKAiHelpInfo;
import com.talvilin.sdk.sdkcommon.info.SDKAiHelpInitInfo;
import com.talvilin.sdk.sdkcommon.info.SDKErrMsgInfo;
import com.talvilin.sdk.sdkcommon.report.SDKReportCode;
import com.talvilin.sdk.sdkcommon.report.SDKReportManager;
import com.talvilin.sdk.sdkcommon.util.SDKErrCodeEnum;
import com.talvilin.sdk.sdkcommon.util.SDKErrEnum;
import com.talvilin.sdk.sdkcommon.util.SDKLog;
import com.talvilin.sdk.sdkcommon.util.SDKUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKAIHelp{
	/**
	 * Shared by all calls; set by init and used for the step report.
	 */
	protected static Activity mUnityPlayer;	
    public static void init(Activity mContext,String str) {
    	SDKAIHelp.mUnityPlayer=mContext;
    	final SDKAiHelpInitInfo info=SDKAiHelpInitInfo.JsonString2Object(SDKAiHelpInitInfo.class,str);
		try {
	    	// The callback is set before the SDK starts; on readiness it sends a success
	    	// AIHelpInit event with the msgId from the init JSON.
	    	ELvaChatServiceSdk.setOnInitializedCallback(new ELvaChatServiceSdk.OnInitializationCallback(){
				@Override
				public void onInitialized() {
					SDKLog.i("AIHelp初始化成功");
					SDKErrMsgInfo errInfo=SDKUtil.GetErrString(SDKErrEnum.NONE, "AIHelp初始化成功", SDKErrCodeEnum.NONE.Value());
					errInfo.msgId=info.msgId;
					SDKEventManager.getInstance().CallEvent("AIHelpInit", errInfo.toJsonString());
				}	    		
	    	});
	        ELvaChatServiceSdk.init(mContext, info.appkey,info.domian, info.appid);
	        JSONObject json=SDKUtil.KeyValueToJson(new JSONObject(), "aihelp", "succ");
	        // The step report is sent right after init returns, possibly before the readiness
	        // callback has fired.
	        SDKReportManager.StartSDKStepReport(mUnityPlayer, SDKReportCode.SDKAiHelpInitEnd,json.toString());
		}catch(Exception e) {
			e.printStackTrace();
			// If setup throws, the same AIHelpInit event carries an error instead, so callers
			// listen for one event either way.
			SDKErrMsgInfo errInfo=SDKUtil.GetErrString(SDKErrEnum.SDK_ERR, "AIHelp初始化代码报错，初始化失败", SDKErrCodeEnum.AIHELP_INIT.Value());
			errInfo.msgId=info.msgId;
			SDKEventManager.getInstance().CallEvent("AIHelpInit", errInfo.toJsonString());
		}
	}
    public static void setName(String str) {
    	ELvaChatServiceSdk.setName(str);
    }
    public static void setUserName(String str) {
    	ELvaChatServiceSdk.setUserName(str);
    }
    public static void setUserId(String str) {
    	ELvaChatServiceSdk.setUserId(str);    	
    }
    public static void setSDKLanguage(String str) {
    	ELvaChatServiceSdk.setSDKLanguage(str);
    }
    /**
     * Expects JSON with playerName, playerUid, serverId, showConversationFlag and sdkext, a JSON
     * string whose keys become tags.
     */
    public static void showElva(String json) {
    	SDKAiHelpInfo info= SDKAiHelpInfo.JsonString2Object(SDKAiHelpInfo.class, json);

		//新建JSONObject对象
	    JSONObject object = SDKUtil.StringToJson(info.sdkext);

	    //新建customTags和metaData的HashMap对象和tags集合
	    HashMap customTags = new HashMap();
	    ArrayList tags = new ArrayList();
	    
	    // metaData 作为自定义元数据传给AIHelp
	    HashMap<String, Object> metaData = new HashMap();

        // 获取object对象的key，通过Iterator接收
        Iterator<String> iterator = object.keys();
        try {
        	//遍历
			while (iterator.hasNext()) {
				String key = iterator.next();
				// Only the keys become tags; the values are read just for the log line.
				String value=object.getString(key);
				tags.add(key);
			    SDKLog.e("显示机器人AI界面:"+key+":"+value);
			}
			// If reading a value throws, these puts are skipped and the view opens with empty
			// metadata.
			customTags.put("elva-tags",tags);
			metaData.put("elva-custom-metadata",customTags);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}


    	ELvaChatServiceSdk.showElva(info.playerName, info.playerUid, info.serverId, info.showConversationFlag, metaData);
    }
    /**
     * The argument is ignored; the FAQ screen opens with no options.
     */
    public static void showFAQs(String str) {
    	ELvaChatServiceSdk.showFAQs();
    }
    
}
