/*
 * Keeps two persisted flags, one for whether the app is starting for the first time and one for
 * whether a country value has been sent. It also relays key-value save and load requests to
 * ISDKSharedPreferences and answers each with an event carrying the request's msgId. It relies on
 * SDKApplication having initialized ISDKSharedPreferences.
 */
package com.talvilin.myotheractivity;

import android.content.Context;

import com.talvilin.sdk.sdkcommon.event.SDKEventManager;
import com.talvilin.sdk.sdkcommon.info.SDKErrMsgInfo;
import com.talvilin.sdk.sdkcommon.info.SDKRequestSaveInfo;
import com.talvilin.sdk.sdkcommon.util.ISDKSharedPreferences;
import com.talvilin.sdk.sdkcommon.util.SDKErrEnum;
import com.talvilin.sdk.sdkcommon.util.SDKUtil;

public class SDKSharePreferences {
    public final String IS_FIRST_START = "is_first_start";              //是否第一次启动
    public final String IS_SEND_COUNTRY = "is_send_country";            //是否本地发送过country
    protected boolean _m_isFirst = true;                //是否是第一次启动
    protected boolean _m_bIsSendCountry = false;         //是否本次发送过country
    /**
     * The context argument is not used.
     */
    public SDKSharePreferences(Context context){
        _InitIsFirst();
    }

    /**
     * The first-start flag is cleared as soon as it is read as true, so only the first
     * construction on a fresh install sees isFirst() true; every later instance, even in the same
     * process, sees false.
     */
    private void _InitIsFirst(){
        _m_isFirst = (Boolean)ISDKSharedPreferences.getData(IS_FIRST_START,true);
        if (_m_isFirst){
            ISDKSharedPreferences.saveData(IS_FIRST_START,false);
        }
        _m_bIsSendCountry = (Boolean)ISDKSharedPreferences.getData(IS_SEND_COUNTRY,false);
    }
    public void SaveData(SDKRequestSaveInfo requestSaveInfo){
        ISDKSharedPreferences.saveData(requestSaveInfo.key,requestSaveInfo.value);
        SDKErrMsgInfo errMsgInfo = SDKUtil.GetErrString(SDKErrEnum.NONE,"保存成功",0);
        errMsgInfo.msgId = requestSaveInfo.msgId;
        SDKEventManager.getInstance().CallEvent("SaveData",errMsgInfo.toJsonString());
    }

    public String GetData(SDKRequestSaveInfo requestSaveInfo){
        // A missing key yields an empty string, and the value itself is sent as the message text
        // of the GetSaveData event.
        String ret = (String) ISDKSharedPreferences.getData(requestSaveInfo.key,"");
        SDKErrMsgInfo errMsgInfo = SDKUtil.GetErrString(SDKErrEnum.NONE,ret,0);
        errMsgInfo.msgId = requestSaveInfo.msgId;
        SDKEventManager.getInstance().CallEvent("GetSaveData",errMsgInfo.toJsonString());
        return ret;
    }

    public boolean isFirst(){
        return _m_isFirst;
    }
    public boolean isSendCountry(){
        return _m_bIsSendCountry;
    }
    public void setCountrySend(){
        _m_bIsSendCountry = true;
        ISDKSharedPreferences.saveData(IS_SEND_COUNTRY,true);
    }
}
