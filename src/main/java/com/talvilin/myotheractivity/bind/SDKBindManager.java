/*
 * Sends bind and unbind requests to the server and turns each asynchronous reply into an event
 * through the shared event manager. Both request methods build form parameters from the info
 * object, add a signature computed from the same info, post them, and parse the reply in a
 * callback. A success event carries the server's result object plus the caller's msgId. A failure
 * event carries an error record with that msgId, so the receiver can match each reply to its
 * request.
 */
package com.talvilin.myotheractivity.bind;

import android.app.Activity;

import com.talvilin.sdk.sdkcommon.event.SDKEventManager;
import com.talvilin.sdk.sdkcommon.http.HttpBaseHandle;
import com.talvilin.sdk.sdkcommon.http.SDKHttpUtil;
import com.talvilin.sdk.sdkcommon.info.SDKBindInfo;
import com.talvilin.sdk.sdkcommon.info.SDKErrMsgInfo;
import com.talvilin.sdk.sdkcommon.util.CommonStaticValue;
import com.talvilin.sdk.sdkcommon.util.SDKErrEnum;
import com.talvilin.sdk.sdkcommon.util.SDKLog;
import com.talvilin.sdk.sdkcommon.util.SDKUtil;

import java.util.Map;

import org.json.JSONObject;

public class SDKBindManager {		
	/**
	 * Activity given at construction; each reply passes it to the return-code check.
	 */
	protected Activity mUnityPlayer;
    public SDKBindManager(Activity mContext){
    	this.mUnityPlayer=mContext;  	    	
	}
    
	/**
	 * Returns at once; the outcome arrives later as a BindSucc or BindFail event.
	 */
	public void RequestBind(SDKBindInfo info) {
		// The signature is computed before sign is put into the map, so the signature never covers
		// itself.
		String sign=SDKBindInfo.GetAppSignForLogin("MJ", CommonStaticValue.secret, info);
		Map<String, String> parm=SDKBindInfo.GetHttpPrams(info);
		parm.put("sign", sign);
		String requestUrl=CommonStaticValue.checkUrl+CommonStaticValue.checkUrlBind;
		SDKHttpUtil.DoHttpPostAsyncTask(requestUrl,parm,new HttpBaseHandle(){
			@Override
			protected void _doHandleMessage(String message) {
	        	SDKLog.i("SDKBindManager:请求绑定返回信息："+message);
	        	try {        		
					JSONObject result=SDKUtil.StringToJson(message);
					// getInt and getString throw when code or msg is missing or has the wrong
					// type, which sends the reply to the catch branch below.
					int code=result.getInt("code");
					result.getString("msg");
					
					if(SDKUtil.CheckHttpReturnCode(code,mUnityPlayer)){						
							// The result field holds JSON as a string, so it is parsed a second
							// time before msgId is added.
							JSONObject callMessage=SDKUtil.StringToJson(result.getString("result"));
		        			callMessage=SDKUtil.KeyValueToJson(callMessage, "msgId", info.msgId);					
		        			SDKEventManager.getInstance().CallEvent("BindSucc",callMessage.toString());	        			
					}
					else {
		        		// The server code is passed through so the receiver can look up why
		        		// binding failed.
		        		SDKErrMsgInfo errInfo=SDKUtil.GetErrString(SDKErrEnum.SERVER_LOGIN_ERR, "绑定失败，根据code码查看失败原因", code);
						errInfo.msgId=info.msgId;
		    			SDKEventManager.getInstance().CallEvent("BindFail",errInfo.toJsonString());        			
		    		}        			
					
				} catch (Exception e) {
					e.printStackTrace();
					// Any parse or callback error reports code 0 with the SDK error type instead
					// of a server code.
					SDKErrMsgInfo errInfo=SDKUtil.GetErrString(SDKErrEnum.SDK_ERR, "代码有报错，请联系SDK开发者", 0);
					errInfo.msgId=info.msgId;
	    			SDKEventManager.getInstance().CallEvent("BindFail",errInfo.toJsonString());
				}
			}			
		});
	}

	/**
	 * Same flow as RequestBind, but it posts to the unbind path and raises UnBindSucc or
	 * UnBindFail.
	 */
	public void RequestUnBind(SDKBindInfo info) {
		String sign=SDKBindInfo.GetAppSignForLogin("MJ", CommonStaticValue.secret, info);
		Map<String, String> parm=SDKBindInfo.GetHttpPrams(info);
		parm.put("sign", sign);
		String requestUrl=CommonStaticValue.checkUrl+CommonStaticValue.checkUrlUnBind;
		SDKHttpUtil.DoHttpPostAsyncTask(requestUrl,parm,new HttpBaseHandle(){
			@Override
			protected void _doHandleMessage(String message) {
	        	SDKLog.i("SDKBindManager:请求解绑返回信息："+message);
	        	try {
					JSONObject result=SDKUtil.StringToJson(message);
					int code=result.getInt("code");
					result.getString("msg");
					
					if(SDKUtil.CheckHttpReturnCode(code,mUnityPlayer)){						
							JSONObject callMessage=SDKUtil.StringToJson(result.getString("result"));
		        			callMessage=SDKUtil.KeyValueToJson(callMessage, "msgId", info.msgId);					
		        			SDKEventManager.getInstance().CallEvent("UnBindSucc",callMessage.toString());	        			
					}
					else {
		        		SDKErrMsgInfo errInfo=SDKUtil.GetErrString(SDKErrEnum.SERVER_LOGIN_ERR, "解绑失败，根据code码查看失败原因", code);
						errInfo.msgId=info.msgId;
		    			SDKEventManager.getInstance().CallEvent("UnBindFail",errInfo.toJsonString());        			
		    		}        			
					
				} catch (Exception e) {
					e.printStackTrace();
					SDKErrMsgInfo errInfo=SDKUtil.GetErrString(SDKErrEnum.SDK_ERR, "代码有报错，请联系SDK开发者", 0);
					errInfo.msgId=info.msgId;
	    			SDKEventManager.getInstance().CallEvent("UnBindFail",errInfo.toJsonString());
				}
			}			
		});
	}
	
}
