/*
 * Static helpers for the SDK: turning objects and name/value pairs into JSON, building a device ID
 * that is cached in shared preferences, packing error results into SDKErrMsgInfo, and computing
 * MD5-based request signatures. Both signature methods take the same flat name/value list, merge
 * entries from the Sdkext value's JSON, and sort by name. They differ only in what they
 * concatenate before hashing. Digests come out as 32 hex characters, lowercase for signatures and
 * uppercase for device IDs.
 */
package com.talvilin.sdk.sdkcommon.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import com.talvilin.sdk.sdkcommon.info.SDKErrMsgInfo;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKUtil {
	
	/**
	 * Serializes only fields declared on the object's own class, not inherited ones; setAccessible
	 * lets private fields be read. A field whose read or put fails is skipped and the rest still
	 * go in, and with org.json a null field value leaves its key out.
	 */
	public static String Object2JsonString(Object pInfo){
		JSONObject object = new JSONObject();
		Field[] f = pInfo.getClass().getDeclaredFields(); 
		for (Field field : f) 
		{		
			try{
				field.setAccessible(true);				
				object.put(field.getName(), field.get(pInfo));
				SDKLog.i("field = " + field.getName() + " , " + field.get(pInfo));
			}catch(IllegalAccessException e){
				e.printStackTrace();
			}catch(JSONException e){
				e.printStackTrace();
			}

		}
		return object.toString();
	}
	
	/**
	 * Reads objects as alternating name, value pairs and adds them to the given object, which is
	 * also the return value. Integer division drops an unpaired last item, so five arguments give
	 * two pairs. Every name must be a String, since it is cast.
	 */
	public static JSONObject KeyValueToJson(JSONObject pInfo,Object... objects){
		int i = 0;
		try{
			for (i = 0;i< objects.length/2;++i)
			{
				pInfo.put((String) objects[i*2], objects[i*2+1]);			
			}
		} 
		 catch (JSONException e){
				e.printStackTrace();
		 }
		SDKLog.e("Json:"+pInfo.toString());
		return pInfo;
	}
	
	/**
	 * Malformed input is logged and yields an empty object instead of null, so callers can look up
	 * keys without a null check.
	 */
	public static JSONObject StringToJson(String pJsonString){
		JSONObject pRet;
		try
		{
			pRet=new JSONObject(pJsonString);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
			SDKLog.e(""+pJsonString);
			pRet = new JSONObject();
		}
		return pRet;
	}
	
    public static void SHowToast(Activity activity, String value){
		// Duration 1 is Toast.LENGTH_LONG.
		Toast.makeText(activity, value, 1).show();
	}
	
    
	/**
	 * Returns the ID cached under "SDKUdid_new" and computes and saves one only when nothing is
	 * cached, so later calls return the same value even when the hash input was random.
	 */
	public static String GetPhoneImeiNew(Context con){
		String m_szAndroidID = null;
        try{
        	m_szAndroidID =  Settings.Secure.getString(con.getContentResolver(), Settings.Secure.ANDROID_ID);
        }catch(Exception e){
        	e.printStackTrace();
        	m_szAndroidID = "";
        }
		
		SDKLog.e(""+m_szAndroidID);
		
		// Thirteen digits, each the last digit of a Build field's length; a MODEL of length 12
		// contributes 2.
		String m_szDevIDShort = "" + 
		        Build.BOARD.length()%10+ Build.BRAND.length()%10 + 
		        Build.CPU_ABI.length()%10 + Build.DEVICE.length()%10 + 
		        Build.DISPLAY.length()%10 + Build.HOST.length()%10 + 
		        Build.ID.length()%10 + Build.MANUFACTURER.length()%10 + 
		        Build.MODEL.length()%10 + Build.PRODUCT.length()%10 + 
		        Build.TAGS.length()%10 + Build.TYPE.length()%10 + 
		        Build.USER.length()%10 ; //13
		
		String devInfo = m_szDevIDShort + m_szAndroidID;
		
		// With no Android ID the build digits are dropped too, and a fresh random UUID becomes the
		// whole hash input.
		if (m_szAndroidID.equals("")) {
			devInfo = UUID.randomUUID().toString();
		}
		
		MessageDigest messageDigest = null;
		try {
			messageDigest = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		messageDigest.update(devInfo.getBytes(), 0, devInfo.length());
		byte[] md5Data = messageDigest.digest();

		String udid = (String) ISDKSharedPreferences.getData("SDKUdid_new", "");
		//本地没有udid,
		if (udid == null || udid.equals(""))
		{
			// Each of the 16 digest bytes becomes two hex digits, padded below 16: byte 0x0A gives
			// "0a", later uppercased to "0A".
			for (int i = 0; i < md5Data.length; ++i) 
		    {
				int intTmp = md5Data[i] & 0xFF;
			      
			if (intTmp <= 0xF) {
				udid += "0";
			      }     
				
				udid += Integer.toHexString(intTmp);
			}
			udid = udid.toUpperCase();   
			SDKLog.e("new 还没生成UDID，新生成:"+udid);
			ISDKSharedPreferences.saveData("SDKUdid_new", udid);
		}
		return udid;


	}

	/**
	 * Same scheme as GetPhoneImeiNew, but the hash input also includes the Wi-Fi MAC from
	 * SDKDeviceInfo and there is no random fallback; a lookup that throws contributes an empty
	 * string.
	 */
	public static String GetPhoneImei(Context con) {
		String m_szAndroidID = null;
		try{
			m_szAndroidID =  Settings.Secure.getString(con.getContentResolver(), Settings.Secure.ANDROID_ID);
		}catch(Exception e){
			e.printStackTrace();
			m_szAndroidID = "";
		}

		SDKLog.e(""+m_szAndroidID);

		String m_szWLANMAC = null;
		try{
	 		m_szWLANMAC=SDKDeviceInfo.getInstance().getMacFromHardware(con);
		}catch(Exception e){
				e.printStackTrace();
				m_szWLANMAC = "";
		}

		SDKLog.e("m_szWLANMAC:"+m_szWLANMAC);

		String m_szDevIDShort = "" +
				Build.BOARD.length()%10+ Build.BRAND.length()%10 +
				Build.CPU_ABI.length()%10 + Build.DEVICE.length()%10 +
				Build.DISPLAY.length()%10 + Build.HOST.length()%10 +
				Build.ID.length()%10 + Build.MANUFACTURER.length()%10 +
				Build.MODEL.length()%10 + Build.PRODUCT.length()%10 +
				Build.TAGS.length()%10 + Build.TYPE.length()%10 +
				Build.USER.length()%10 ; //13

		String devInfo = m_szDevIDShort + m_szAndroidID + m_szWLANMAC;

		MessageDigest messageDigest = null;
		try {
			messageDigest = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		messageDigest.update(devInfo.getBytes(), 0, devInfo.length());
		byte[] md5Data = messageDigest.digest();

		String udid = (String) ISDKSharedPreferences.getData("", "");
		//本地没有udid,
		if (udid == null || udid.equals(""))
		{
			for (int i = 0; i < md5Data.length; ++i) {
				int intTmp = md5Data[i] & 0xFF;

				if (intTmp <= 0xF) {
					udid += "0";
				}

				udid += Integer.toHexString(intTmp);
			}
			udid = udid.toUpperCase();
			SDKLog.e("还没生成UDID，新生成:"+udid);
			ISDKSharedPreferences.saveData("", udid);
		}
		return udid;


	}
	
	
	/**
	 * TXTManager starts each result from GetErrString(NONE, "", 0) and overwrites fields on
	 * failure.
	 */
	public static SDKErrMsgInfo GetErrString(SDKErrEnum err,String msg,int code)
	{
		SDKErrMsgInfo tempErrMsg  = new SDKErrMsgInfo();
		tempErrMsg.err = err.Value();
		tempErrMsg.msg = msg;
		tempErrMsg.code = code;
		return tempErrMsg;
	}
	/**
	 * 用参数值生成签名,输入请按照,参数名,参数值,参数名,参数值来
	 * 若有参数名为sdkext,其参数值按JSON解析后加入签名
	 */
		public static String GetAppSignForTrace(String appkey,List<String> params){
		// Joins name=value pairs in sorted name order with no separator, appends appkey, and
		// returns lowercase MD5 hex. Example: params [b, 2, a, 1] with appkey K give base
		// "a=1b=2K". An exception stops the building, and the partial base is still hashed.
		StringBuilder builderBase = new StringBuilder();
		try{
			List<String> listKey = new ArrayList<String>();//排序key
			List<String> listTrueKey = new ArrayList<String>();//真实key
			List<String> listValue = new ArrayList<String>();//value
			JSONObject sdkObj = new JSONObject();
			String value;
			// listTrueKey and listValue grow together, so a name and its value share an index;
			// only listKey is sorted.
			for (int i = 0; i < params.size(); i++){
				if (i % 2 == 0 && !params.get(i).equals(CommonStaticValue.Sdkext)){
					listKey.add(params.get(i));
					listTrueKey.add(params.get(i));
				}else if (i % 2 == 1 && !params.get(i-1).equals(CommonStaticValue.Sdkext)){
					value = params.get(i);
					listValue.add(value);
				}else{
					// This branch runs for the Sdkext name as well as its value: parsing the name
					// yields an empty object, which the value, coming next, replaces. Only the
					// last Sdkext pair survives.
					sdkObj=SDKUtil.StringToJson(params.get(i));
				}
			}
			//解析sdkext中的参数
			Iterator<String> ite=sdkObj.keys();
			while (ite.hasNext())
			{
				String keyS=ite.next();
				String oS=sdkObj.getString(keyS);
				listKey.add(keyS);
				listTrueKey.add(keyS);
				listValue.add(oS);
				System.out.println("key: "+keyS+",value:"+oS);
			}

			Collections.sort(listKey);
			for (int i = 0; i < listKey.size(); ++i){
				String key = listKey.get(i);
				// indexOf finds the first match, so a repeated name emits its first value each
				// time.
				int index = listTrueKey.indexOf(key);
				builderBase.append(key);
				builderBase.append("=");
				builderBase.append(listValue.get(index));
			}
			builderBase.append(appkey);
			listKey.clear();
			listTrueKey.clear();
			listValue.clear();
		}catch (Exception e) {
			e.printStackTrace();
		}
		return string2MD5(builderBase.toString()).toLowerCase();
	}

	/**
	 * Concatenates only the values in sorted-name order, then signtype, and returns MD5(appkey +
	 * MD5(base)). Example: params [b, 2, a, 1] with signtype S give base "12S".
	 */
	public static String GetAppSign(String appkey,String signtype,List<String> params){
			StringBuilder builderBase = new StringBuilder();
			try{
				List<String> listKey = new ArrayList<String>();//排序key
				List<String> listTrueKey = new ArrayList<String>();//真实key
				List<String> listValue = new ArrayList<String>();//value
				JSONObject sdkObj = new JSONObject();
				String value;
				for (int i = 0; i < params.size(); i++){
					if (i % 2 == 0 && !params.get(i).equals(CommonStaticValue.Sdkext)){
						listKey.add(params.get(i));
						listTrueKey.add(params.get(i));
					}else if (i % 2 == 1 && !params.get(i-1).equals(CommonStaticValue.Sdkext)){
						value = params.get(i);
						listValue.add(value);
					}else{
						sdkObj=SDKUtil.StringToJson(params.get(i));
					}
				}
				//解析sdkext中的参数
				Iterator<String> ite=sdkObj.keys();
				while (ite.hasNext())
				{
					String keyS=ite.next();
					String oS=sdkObj.getString(keyS);
					listKey.add(keyS);
					listTrueKey.add(keyS);
					listValue.add(oS);
					System.out.println("key: "+keyS+",value:"+oS);
				}
				Collections.sort(listKey);
				for (int i = 0; i < listKey.size(); ++i){
					String key = listKey.get(i);
					int index = listTrueKey.indexOf(key);
					builderBase.append(listValue.get(index));
				}
				builderBase.append(signtype);
				listKey.clear();
				listTrueKey.clear();
				listValue.clear();
			}catch (Exception e) {
				e.printStackTrace();
		}
			String ret = appkey + string2MD5(builderBase.toString());
			return string2MD5(ret);
	}

	
	/**
	 * MD5加密字符串
	 * @param sourceStr  
	 * @return 加密后的字符串  
	 */

	public static String string2MD5(String sourceStr) {
		// Hashes the UTF-8 bytes and returns lowercase hex.
		String resultSign = "";
		MessageDigest md = null;
		try {
			md = MessageDigest.getInstance("MD5");

			md.update(sourceStr.getBytes("UTF-8"));

		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		byte b[] = md.digest();

		int i;

		StringBuffer buf = new StringBuffer("");
		for (int offset = 0; offset < b.length; offset++) {
			i = b[offset];
		// Adding 256 maps a signed byte to 0..255: -1 becomes 255, "ff"; values below 16 get a
		// leading zero, so 5 becomes "05".
		if (i < 0)
		i += 256;
		if (i < 16)
		buf.append("0");
		buf.append(Integer.toHexString(i));
		}		
		resultSign = buf.toString();


		return resultSign;
	}

	/**
	 * XORs every char with 't', so applying it twice returns the input; decode simply calls it.
	 */
	public static String convertMD5(String inStr){

		char[] a = inStr.toCharArray();

		for (int i = 0; i < a.length; i++){

			a[i] = (char) (a[i] ^ 't');

		}

		String s = new String(a);

		return s;

	}

	public String encrypt(String inStr) {
		string2MD5(inStr);

		return string2MD5(new String(inStr));// 加密字符串 

	}





	public String decode(String inStr) {
		return convertMD5(inStr);
	}


	/**
	 * MD5加密字符串
	 * @param value  加密的字符串
	 * @return  MD5加密后的结果
	 */
	public static String MD5(String value) {
		 
		// Unlike string2MD5, this encodes with the platform default charset and returns null when
		// anything fails; for ASCII input both give the same hex.
		try {            
			java.security.MessageDigest md = MessageDigest.getInstance("MD5");            
			md.update(value.getBytes());            
			byte b[] = md.digest();           
			
			int i;            
			StringBuffer buf = new StringBuffer("");            
			for (int offset = 0; offset < b.length; offset++) {                
				i = b[offset];                
				if (i < 0)                   
					i += 256;                
				if (i < 16)                    
					buf.append("0");               
				buf.append(Integer.toHexString(i));            
			}	
		 
			return buf.toString();       
		} catch (Exception e) {         
			e.printStackTrace();     
		} 
		
		return null;
		
	}





	/**
	 * num1 must be non-null, since equals is called on it; a null num2 just yields false.
	 */
	public static boolean StrEquals(String num1,String num2)
    {
        return num1.equals(num2);
    }
	public static boolean StrEqualsIgnoreCase(String num1,String num2)
    {
        return num1.equalsIgnoreCase(num2);
    }

	/**
	 * Only 200 counts as success; other 2xx codes such as 204 return false.
	 */
	public static boolean CheckHttpReturnCode(int httpCode ,Activity activity){
		return httpCode == HttpURLConnection.HTTP_OK;
	}
}
