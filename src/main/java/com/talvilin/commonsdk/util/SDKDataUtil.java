/*
 * Helpers for an SDK: signing request parameters, building device identifiers, reading network
 * details, and converting between JSON and objects. The two signing methods split a flat key/value
 * list and merge fields from an extension JSON value. They then sort the keys and hash the joined
 * values with String2MD5. The device-ID methods read the Android ID only while
 * AppInformationUitls.cn_getISUserAgreePrivacy() is true, and use a random UUID when it is empty.
 * GetPhoneDeviceId stores its first hash under SZ_SDK_UDID and returns that stored value
 * afterwards. The network getters cache their answers in static fields, so the first non-empty
 * answer is kept for the life of the process.
 */
package com.talvilin.commonsdk.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.talvilin.commonsdk.config.ParameterConfig;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.utils.AppInformationUitls;
import com.solvevex.baseLibrary.utils.SharedPreferencesUtil;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据工具类
 */
public class SDKDataUtil {
	/**数据工具类日志标识*/
	private static final String TAG = "SDKUtil";

	/**
	 *这个是判断权限的请求码
	 */
	private static final int REQUEST_PHONE_STATE = 1;

	/** 网络类型 */
	protected static String NetMode = "";
	/** 网络提供商 */
	protected static String NetOperator = "";

	/**
	 * 运营商编号
	 */
	protected static String NetOperatorNumber="";

	/**
	 * 设备id类
	 */
	public static final class DevicData {
		/**
		 * Stays empty when privacy consent is not given or the settings read throws.
		 */
		public String AndroidID;//手机唯一id
		public String DevIDShort;//手机唯一id的短id
		/**
		 * When AndroidID is empty this holds a random UUID string instead, so it changes on every
		 * call that builds it.
		 */
		public String LongID;//长的唯一硬件信息 （devIDShort + android_id）
		/**
		 * Uppercase 32-character hex MD5 of LongID.
		 */
		public String UniqueID;//LongID的唯一id
		@Override
		public String toString() {
			return "DevicData{" +
					"AndroidID='" + AndroidID + '\'' +
					", DevIDShort='" + DevIDShort + '\'' +
					", LongID='" + LongID + '\'' +
					", UniqueID='" + UniqueID + '\'' +
					'}';
		}
	}



	/**检查http状态代码返回值*/
	public static boolean CheckHttpReturnCode(int _code,Activity _activity){
		// Only HTTP 200 gives true; any other code, including other 2xx codes, gives false.
		boolean result =false;
		switch(_code)
		{
		case HttpURLConnection.HTTP_OK:
			result =true;
			break;
		}

		return result;
	}

	/**获取签名*/
	public static String GetAppSign(String _key,String _secret,List<String> _params){
		// _params is a flat list [key0, value0, key1, value1, ...]. Even indexes are keys and odd
		// indexes are values, except for the sdkext key and the value after it. Keys go into both
		// vKeys and vKeysb, and values go into vValues in the same order. This keeps vKeysb and
		// vValues aligned after vKeys is sorted. Example: ["b","2","a","1"] with secret "S" gives
		// vKeys sorted as [a,b] and the joined text "12S".
		StringBuilder sbuilder = new StringBuilder();

		try
		{
			JSONObject jsonObject = new JSONObject();

			List<String> vKeys =new ArrayList<String>();
			List<String> vKeysb =new ArrayList<String>();
			List<String> vValues =new ArrayList<String>();

			/**
			 * 首先进行参数的分离 key=值
			 */

			for(int i = 0; i < _params.size(); ++i)
			{

				/**按照由 key和value组成的一个个参数并且该参数的要给字段不是sdkext sdk的扩展字段*/
				if(i % 2 == 0 && !_params.get(i).equals(ParameterConfig.g_Sdkext))
				{
					vKeys.add(_params.get(i));
					vKeysb.add(_params.get(i));
				}

				/**分别判断 i-1 个元素和 i 个元素的值，*/
				else if(i % 2 == 0 || _params.get(i-1).equals(ParameterConfig.g_Sdkext))
				{
					// The value after the sdkext key is parsed as JSON. StringToJson yields an
					// empty object on bad text, so no extension fields are added then. A later
					// sdkext pair replaces an earlier one. The sdkext key itself also comes here,
					// and its value then replaces the empty object it gives.
					jsonObject = SDKDataUtil.StringToJson(_params.get(i));//sdk的扩展字段 按顺序放置其字段值
				}
				else
				{
					vValues.add(_params.get(i));//一个个字段的value值顺序放置
				}
			}


			AppLog.e(TAG,"----vKeys--->", Arrays.toString(vKeys.toArray()));

			AppLog.e(TAG,"-----vKeysb-->", Arrays.toString(vKeysb.toArray()));

			AppLog.e(TAG,"-----vValues-->", Arrays.toString(vValues.toArray()));


			// Extension entries are added as plain ones are: the key to vKeys, so it is sorted
			// with the plain keys, and to vKeysb, the value to vValues.
			Iterator sIterator = jsonObject.keys();
			// Iteration order of the JSON keys does not matter, because vKeys is sorted next and
			// values are looked up by key.
			while(sIterator.hasNext()){
				String key = sIterator.next().toString();
				String value = jsonObject.getString(key);
				vKeys.add(key);
				vKeysb.add(key);
				vValues.add(value);
				System.out.println("key: "+key+",value:"+value);
			}


			/**进行排序*/
			Collections.sort(vKeys);

			AppLog.e(TAG,"----vKeys--->", Arrays.toString(vKeys.toArray()));

			/**将字段的值按照排序后key的顺序依次拼接*/
			/**先做一次MD5,再拼接，再做MD5*/
			for(int i = 0;i < vKeys.size(); ++i)
			{
				String sk = vKeys.get(i);
				// indexOf returns the first position of the key. A key that appears twice, plainly
				// or in the extension, therefore always contributes its first value. With a
				// trailing key that has no value, this lookup throws. The catch below then logs
				// it, and the signature covers only what was appended up to that point.
				sbuilder.append(vValues.get(vKeysb.indexOf(sk)));

			}

			sbuilder.append(_secret);


			vKeys.clear();
			vKeysb.clear();
			vValues.clear();
		}catch (Exception e)
		{
			e.printStackTrace();
		}
		// The values plus secret are hashed first, then that lowercase hex is hashed again behind
		// _key. For the example above the result is MD5(_key + MD5("12S")).
		return SDKDataUtil.String2MD5(_key+SDKDataUtil.String2MD5(sbuilder.toString()));
	}


	/**
	 * Splits _params exactly as GetAppSign does. It then joins sorted key=value pairs with no
	 * separator between pairs, appends _key, and hashes once. Example: ["b","2","a","1"] with key
	 * "K" hashes the text "a=1b=2K".
	 */
	public static String GetAppSignForTrace(String _key,List<String> _params){
		StringBuilder sbuilder = new StringBuilder();
		try
		{
			JSONObject jsonObject = new JSONObject();

			List<String> vKeys =new ArrayList<String>();
			List<String> vKeysb =new ArrayList<String>();
			List<String> vValues =new ArrayList<String>();

			/**
			 * 首先进行参数的分离 key=值
			 */

			for(int i = 0; i < _params.size(); ++i)
			{

				/**按照由 key和value组成的一个个参数并且该参数的要给字段不是sdkext sdk的扩展字段*/
				if(i % 2 == 0 && !_params.get(i).equals(ParameterConfig.g_Sdkext))
				{
					vKeys.add(_params.get(i));
					vKeysb.add(_params.get(i));
				}

				/**分别判断 i-1 个元素和 i 个元素的值，*/
				else if(i % 2 == 0 || _params.get(i-1).equals(ParameterConfig.g_Sdkext))
				{
					jsonObject = SDKDataUtil.StringToJson(_params.get(i));//sdk的扩展字段 按顺序放置其字段值
				}
				else
				{
					vValues.add(_params.get(i));//一个个字段的value值顺序放置
				}
			}


			Iterator sIterator = jsonObject.keys();
			while(sIterator.hasNext()){
				String key = sIterator.next().toString();
				String value = jsonObject.getString(key);
				vKeys.add(key);
				vKeysb.add(key);
				vValues.add(value);
				System.out.println("key: "+key+",value:"+value);
			}


			/**进行排序*/
			Collections.sort(vKeys);


			for(int i = 0;i < vKeys.size(); ++i)
			{
				String sk = vKeys.get(i);
				// Same first-match lookup as in GetAppSign, so duplicate keys reuse the first
				// value.
				int li = vKeysb.indexOf(sk);
				sbuilder.append(sk);
				sbuilder.append("=");
				sbuilder.append(vValues.get(li));
			}

			sbuilder.append(_key);


			vKeys.clear();
			vKeysb.clear();
			vValues.clear();
		}catch (Exception e)
		{
			e.printStackTrace();
		}


		return SDKDataUtil.String2MD5(sbuilder.toString()).toLowerCase();
	}


	/**获取手机设备Id，本地已存储UDID时直接返回*/
	public static String GetPhoneDeviceId(Context _context)
	{

		// Stays empty without privacy consent, or if the settings read throws.
		String AndroidID ="";



		try {
			if (AppInformationUitls.cn_getISUserAgreePrivacy()) {
				AndroidID = Settings.Secure.getString(_context.getContentResolver(),
						Settings.Secure.ANDROID_ID);


			}
		}catch (Exception e){
			e.printStackTrace();
		}


		// "35" followed by the last decimal digit of the length of each of 13 Build fields, 15
		// characters in all. For example, a BOARD of length 12 adds "2".
		String localeStringValue = "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10 +
				Build.CPU_ABI.length() % 10 +
				Build.DEVICE.length() % 10 + Build.DISPLAY.length() % 10 + Build.HOST.length() % 10 +
				Build.ID.length() % 10 + Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10 +
				Build.PRODUCT.length() % 10 + Build.TAGS.length() % 10 +
				Build.TYPE.length() % 10 + Build.USER.length() % 10;


		String devIDShort=localeStringValue;
		String _result= localeStringValue + AndroidID;
		AppLog.e(TAG,"--------GetPhoneDeviceId------------", devIDShort  , AndroidID);


		AppLog.e(TAG,"--------Build.BOARD------------", Build.BOARD);
		AppLog.e(TAG,"--------Build.BRAND------------", Build.BRAND);
		AppLog.e(TAG,"--------Build.CPU_ABI------------", Build.CPU_ABI);
		AppLog.e(TAG,"--------Build.DEVICE------------", Build.DEVICE);
		AppLog.e(TAG,"--------Build.DISPLAY------------", Build.DISPLAY);
		AppLog.e(TAG,"--------Build.HOST------------", Build.HOST);
		AppLog.e(TAG,"--------Build.ID------------", Build.ID);
		AppLog.e(TAG,"--------Build.MANUFACTURER------------", Build.MANUFACTURER);
		AppLog.e(TAG,"--------Build.MODEL------------", Build.MODEL);
		AppLog.e(TAG,"--------Build.PRODUCT------------", Build.PRODUCT);
		AppLog.e(TAG,"--------Build.TAGS------------", Build.TAGS);
		AppLog.e(TAG,"--------Build.TYPE------------", Build.TYPE);
		AppLog.e(TAG,"--------Build.USER------------", Build.USER);


		// Without an Android ID the hashed input is a random UUID. The stored UDID below then
		// keeps the returned value stable across calls once saved.
		if(AndroidID.equals(""))
		{
			_result = UUID.randomUUID().toString();
		}


		// The digest is computed on every call, but it is only used when no UDID is stored yet.
		MessageDigest localMessageDigest = null;

		try {
			localMessageDigest = MessageDigest.getInstance("MD5");

		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		// Hashes the string's bytes in the platform default charset.
		localMessageDigest.update(_result.getBytes(), 0, _result.length());
		byte[] arrayOfByte = localMessageDigest.digest();
		String str = "";


		/**本地已存储UDID则直接复用，保证UDID不变*/

		String udid = SharedPreferencesUtil.getString("SZ_SDK_UDID");
		if(null == udid ) udid ="";
		AppLog.e(TAG ,"--------本地SP存储获取------------",udid);
		if(TextUtils.isEmpty(udid)) {

			// Each byte becomes two hex digits, with values 0 to 15 padded by a leading zero. For
			// example, 0x0A becomes "0a", giving 32 characters in total.
			for (int i = 0; i < arrayOfByte.length; i++) {
				int j = 0xFF & arrayOfByte[i];
				if (j <= 15)
					str += "0";
				str += Integer.toHexString(j);
			}
			// udid is empty here, so the result is just the uppercased hex.
			udid += str.toUpperCase();

			AppLog.e(TAG,"--------新生成 UDID : ------------",udid);
			// Persists the new value so later calls return it from the branch above.
			SharedPreferencesUtil.putString("SZ_SDK_UDID",udid);

		}


		return udid;

	}

	/**字符串逐字符与0x74异或转换*/
	public static String ConvertMD5(String _inStr)
	{
		// XORs each char with 0x74; applying it twice restores the input, which is what decode
		// relies on.
		char[] array = _inStr.toCharArray();
		for (int i = 0; i < array.length; i++) {
			array[i] = (char) (array[i] ^ (char) 0x74);
		}
		return new String(array);
	}


	/**获取设备数据 ，用于包里*/
	public static DevicData GetPhoneDeviceData(Context _context) {
		// Uses the same derivation as GetPhoneDeviceId but stores nothing. Without an Android ID,
		// LongID and UniqueID therefore differ on each call.
		DevicData deviceData = new DevicData();

		// android_id  在第一次构建后 取的 强一致,最不可能变
		String AndroidID ="";

		try {
			if (AppInformationUitls.cn_getISUserAgreePrivacy()) {
				AndroidID = Settings.Secure.getString(_context.getContentResolver(),
						Settings.Secure.ANDROID_ID);
			}
		}catch (Exception e){
			e.printStackTrace();
		}

		String localeStringValue =
				"35" + Build.BOARD.length() % 10 +  //主板名称长度取个位
				Build.BRAND.length() % 10 + //手机品牌
				Build.CPU_ABI.length() % 10 +//cpu标识
				Build.DEVICE.length() % 10 + //设备配置信息
				Build.DISPLAY.length() % 10 + //显示版本
				Build.HOST.length() % 10 + //手机HOST
				Build.ID.length() % 10 + //构建ID的长度
				Build.MANUFACTURER.length() % 10 + //手机制造商
				Build.MODEL.length() % 10 + //手机型号
				Build.PRODUCT.length() % 10 + //手机设备名称，有代号
				Build.TAGS.length() % 10 +// 手机标签
				Build.TYPE.length() % 10 + //手机类型
				Build.USER.length() % 10;


		// DevIDShort is the 15-character Build digit string, the same as in GetPhoneDeviceId.
		String devIDShort = localeStringValue;
		String _result = localeStringValue + AndroidID;
		deviceData.AndroidID =AndroidID;
		deviceData.DevIDShort = devIDShort;
		AppLog.e(TAG,"--------GetPhoneDeviceId------------", devIDShort  , AndroidID);


		//如果无法获取android的id 则随机生成一个
		if(AndroidID.equals("")) {
			_result = UUID.randomUUID().toString();
		}

		deviceData.LongID =_result;

		//md5 得到的udid 肯定是32位的一个串
		MessageDigest localMessageDigest = null;
		try {
			localMessageDigest = MessageDigest.getInstance("MD5");

		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		// Hashes the string's bytes in the platform default charset.
		localMessageDigest.update(_result.getBytes(), 0, _result.length());
		byte[] arrayOfByte = localMessageDigest.digest();
		String str = "";

		// Same two-digit hex formatting as GetPhoneDeviceId, so UniqueID is 32 uppercase hex
		// characters.
		for (int i = 0; i < arrayOfByte.length; i++) {
			int j = 0xFF & arrayOfByte[i];
			if (j <= 15)
				str += "0";
			str += Integer.toHexString(j);
		}
		String udid = "";

		udid += str.toUpperCase();

		deviceData.UniqueID =udid ;
		return deviceData;
	}

	public String encrypt(String source)
	{		
		// The result is the lowercase 32-character MD5 hex of source, encoded as UTF-8.
		String _singning="";
		_singning = String2MD5(source);
		_singning = String2MD5(new String(source));		
		return _singning;
	}

	public String decode(String jiemi)
	{
		// Reverses ConvertMD5, since XOR with the same constant undoes itself.
		String strs = ConvertMD5(jiemi);
		return strs;
	}

	/**字符串转JSONObject*/
	public static JSONObject StringToJson(String _arg)
	{
		// Malformed text gives an empty object rather than null, so callers can iterate keys
		// without a null check.
		JSONObject result = null;

		try
		{
			result = new JSONObject(_arg);
		}
		catch (JSONException e)
		{
			e.printStackTrace();

			AppLog.e("字符串不符合json格式：" + _arg);


			result = new JSONObject();//方便后面都出错也可以返回json格式;
		}

		return result;
	}

	/**键值对转JSONObject*/
	public static JSONObject KeyValueToJson(JSONObject _json,Object ...re){
		// Arguments are read as (key, value) pairs, and an odd trailing argument is ignored. For
		// example, 5 arguments give 2 pairs. Keys must be Strings. The first JSONException stops
		// the loop, and pairs already put are kept. The passed object is changed in place and
		// returned.
		int _len=re.length/2;
		for(int i=0;i<_len;i++){
			try {
				_json.put((String)re[i*2], re[i*2+1]);
			} catch (JSONException e) {
				e.printStackTrace();
				break;
			}
		}
		AppLog.e("Json:"+_json.toString());
		return _json;
	}


	public static boolean StrEquals(String _arg0,String _arg1)
	{
		// _arg0 must be non-null, or the call throws NullPointerException; _arg1 may be null.
		return _arg0.equals(_arg1);
	}

	public static boolean StrEqualsIgnoreCase(String _arg0,String _arg1)
	{
		return _arg0.equalsIgnoreCase(_arg1);
	}

	public static void ShowToast(Activity _activity,String _msg)
	{
		// Duration 1 is the value of Toast.LENGTH_LONG.
		Toast.makeText(_activity, _msg, 1).show();
	}

	/**获得网络类型*/
	public static String getNetMode(Context context) {
		// Any non-empty cached value is returned, so later network changes are not seen during
		// this process.
		if (!NetMode.isEmpty()) {
			return NetMode;
		}
		if (context == null){
			// A null context caches this value permanently, because it is non-empty.
			NetMode = "未知";
			return NetMode;
		}
		ConnectivityManager connMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connMgr.getActiveNetworkInfo();
		// When offline NetMode stays empty, so the next call checks again.
		if (info == null || !info.isConnected()) {
			// 未联网时保持原值
		} else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			NetMode = "WIFI";
		} else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
			int type = info.getSubtype();
			// Maps the mobile subtype to a generation label. Unknown subtypes fall through to the
			// name check below.
			switch (type) {
				// 2G
				case TelephonyManager.NETWORK_TYPE_CDMA:
				case TelephonyManager.NETWORK_TYPE_GPRS:
				case TelephonyManager.NETWORK_TYPE_EDGE:
				case TelephonyManager.NETWORK_TYPE_1xRTT:
				case TelephonyManager.NETWORK_TYPE_IDEN:
					NetMode = "2G";
					break;
				case TelephonyManager.NETWORK_TYPE_NR://5G
					NetMode = "5G";
					break;
				// 3G
				case TelephonyManager.NETWORK_TYPE_UMTS:
				case TelephonyManager.NETWORK_TYPE_EVDO_0:
				case TelephonyManager.NETWORK_TYPE_EVDO_A:
				case TelephonyManager.NETWORK_TYPE_HSDPA:
				case TelephonyManager.NETWORK_TYPE_HSUPA:
				case TelephonyManager.NETWORK_TYPE_HSPA:
				case TelephonyManager.NETWORK_TYPE_EVDO_B:
				case TelephonyManager.NETWORK_TYPE_HSPAP:
				case TelephonyManager.NETWORK_TYPE_EHRPD:
					NetMode = "3G";
					break;
				// 4G
				case TelephonyManager.NETWORK_TYPE_LTE:
					NetMode = "4G";
					break;
				default:
					String subtypeName = info.getSubtypeName();
					// Some subtypes are only recognisable by name. The match ignores case, and any
					// other name is stored as reported.
					if (subtypeName.equalsIgnoreCase("TD-SCDMA")
							|| subtypeName.equalsIgnoreCase("WCDMA")
							|| subtypeName.equalsIgnoreCase("CDMA2000")) {
						NetMode = "3G";
					} else {
						NetMode = subtypeName;
					}
					break;
			}
		}
		AppLog.i(TAG,"联网方式:" + NetMode);

		return NetMode;
	}

	/**获得网络提供者*/
	public static String getNetOperator(Context context) {
		// Consent is checked before the cache, so an empty string is returned without consent even
		// when a value is cached.
		if (!AppInformationUitls.cn_getISUserAgreePrivacy()) {
			return "";
		}
		if (NetOperator.equals("")) {
			TelephonyManager telephonyManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			String providersName = telephonyManager.getSimOperator();
			// An empty SIM operator code leaves the cache empty, so the read is retried on the
			// next call.
			if (providersName.length() > 0) {
				// A few known operator codes map to fixed names; any other code is stored with a
				// prefix label plus the raw code.
				if (providersName.equals("46000")
						|| providersName.equals("46002")) {
					NetOperator = "中国移动";
				} else if (providersName.equals("46003")) {
					NetOperator = "中国电信";
				} else if (providersName.equals("46001")) {
					NetOperator = "中国联通";
				} else {
					NetOperator = "运营商ID:" + providersName;
				}
			}
			AppLog.i(TAG,"运营商：" + NetOperator);
		}
		return NetOperator;
	}

	/**
	 * 获得运营商代码
	 * @param context
	 * @return
	 */
	public static String getNetOperatorNumber(Context context) {

		// Once set, the value never changes. A "0" cached for a null context or missing consent
		// stays even after consent is later given.
		if (NetOperatorNumber.isEmpty()) {
			if (context == null) {
				NetOperatorNumber = "0";
				return NetOperatorNumber;
			}
			if (AppInformationUitls.cn_getISUserAgreePrivacy()) {
				TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
				String simOperator = telephonyManager.getSimOperator();
				// If the SIM operator code is empty, the cache stays empty and the next call reads
				// again.
				NetOperatorNumber = simOperator;
			}else {
				NetOperatorNumber = "0";
			}
			return  NetOperatorNumber;

		}else {
			return NetOperatorNumber;
		}
	}


	/**获得设备数据*/
	public static DevicData newGetPhoneDeviceData(Context _context) {
		// Same steps as GetPhoneDeviceData, except that CPU_ABI and TAGS are left out of the digit
		// string. DevIDShort is therefore 13 characters, and UniqueID differs from
		// GetPhoneDeviceData's for the same device.
		DevicData deviceData = new DevicData();

		// android_id  在第一次构建后 取的 强一致,最不可能变
		String AndroidID ="";



		try {
			if (AppInformationUitls.cn_getISUserAgreePrivacy()) {
				AndroidID = Settings.Secure.getString(_context.getContentResolver(),
						Settings.Secure.ANDROID_ID);

			}
		}catch (Exception e){
			e.printStackTrace();
		}


		String localeStringValue =
				"35" + Build.BOARD.length() % 10 +  //主板名称长度取个位
						Build.BRAND.length() % 10 + //手机品牌
						Build.DEVICE.length() % 10 + //设备配置信息
						Build.DISPLAY.length() % 10 + //显示版本
						Build.HOST.length() % 10 + //手机HOST
						Build.ID.length() % 10 + //构建ID的长度
						Build.MANUFACTURER.length() % 10 + //手机制造商
						Build.MODEL.length() % 10 + //手机型号
						Build.PRODUCT.length() % 10 + //手机设备名称，有代号
						Build.TYPE.length() % 10 + //手机类型
						Build.USER.length() % 10;


		String devIDShort = localeStringValue;
		String _result = localeStringValue + AndroidID;
		deviceData.AndroidID =AndroidID;
		deviceData.DevIDShort = devIDShort;
		AppLog.e(TAG,"--------GetPhoneDeviceId------------", devIDShort  , AndroidID);


		//如果无法获取android的id 则随机生成一个
		if(AndroidID.equals("")) {
			_result = UUID.randomUUID().toString();
		}

		deviceData.LongID =_result;

		//md5 得到的udid 肯定是32位的一个串
		MessageDigest localMessageDigest = null;
		try {
			localMessageDigest = MessageDigest.getInstance("MD5");

		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		// Hashes the string's bytes in the platform default charset.
		localMessageDigest.update(_result.getBytes(), 0, _result.length());
		byte[] arrayOfByte = localMessageDigest.digest();
		String str = "";

		for (int i = 0; i < arrayOfByte.length; i++) {
			int j = 0xFF & arrayOfByte[i];
			if (j <= 15)
				str += "0";
			str += Integer.toHexString(j);
		}
		String udid = "";

		udid += str.toUpperCase();

		deviceData.UniqueID =udid ;
		return deviceData;
	}


	/**获取md5（默认编码，失败返回null）*/
	public static String MD5(String sourceStr)
	{
		// Hashes the default-charset bytes and returns lowercase hex. Any exception gives null.
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(sourceStr.getBytes());
			byte[] byteArray = md.digest();
			StringBuffer md5StrBuff = new StringBuffer();
			for(int i = 0; i < byteArray.length; i++){
				int value = byteArray[i];
				// Adding 256 turns a signed byte into 0 to 255, the same as masking with 0xFF.
				if (value < 0) {
					value += 256;
				}
				if (value < 16) {
					md5StrBuff.append("0");
				}
				md5StrBuff.append(Integer.toHexString(value));
			}
			return md5StrBuff.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**获取md5（s为32位）*/
	public static String String2MD5(String _inStr)
	{
		// Hashes the UTF-8 bytes and returns 32 lowercase hex characters, with single-digit bytes
		// padded by a leading zero.
		MessageDigest md = null;
		try {
			md = MessageDigest.getInstance("MD5");
			md.update(_inStr.getBytes("UTF-8"));
		} catch (NoSuchAlgorithmException e1) {
			e1.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		byte[] byteArray = md.digest();
		StringBuffer md5StrBuff = new StringBuffer("");
		for(int i = 0; i < byteArray.length; i++){
			if(Integer.toHexString(0xFF & byteArray[i]).length() == 1)
			{
				md5StrBuff.append("0").append(Integer.toHexString(0xFF & byteArray[i]));
			}
			else
			{
				md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
			}
		}
		return md5StrBuff.toString();
	}


	/**
	 * gson字符串转换
	 * @param jsonString
	 * @return
	 */
	public static JsonElement str2GsonObj(String jsonString) {
		// Unlike StringToJson, invalid input gives null here rather than an empty value.
		try {
			// The text is parsed into a JSON tree.
			return new JsonParser().parse(jsonString);
		} catch (Throwable e) {
			e.printStackTrace();
			AppLog.e("字符串不符合json格式：" + jsonString);
			return null;
		}
	}

	/**jsonString转泛型对象*/
	public static <T> T JsonString2Object(Class<T> classOfT, String _json) {
		// classOfT needs an accessible no-argument constructor, or the outer catch returns null.
		// Only public fields are filled, inherited ones included. Each gets the raw JSON value for
		// its name, and missing names leave fields at their defaults.
		T _instance = null;
		try {
			JSONObject _obj = StringToJson(_json);
			_instance = classOfT.newInstance();

			Field field[] = _instance.getClass().getFields();
			for (int j = 0; j < field.length; j++) { // 遍历所有属性
				try {
					field[j].setAccessible(true);
					String name = field[j].getName(); // 获取属性的名字
					if(_obj.has(name)){
						// A type mismatch throws an exception not caught by the inner handlers.
						// The outer catch then ends the loop, and a partly filled instance is
						// returned.
						field[j].set(_instance, _obj.get(field[j].getName()));
						AppLog.i("field = " + field[j].getName() + " , " + field[j].get(_instance));
					}
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return _instance;
	}

	/**泛型对象转jsonString*/
	public static String Object2JsonString(Object _obj){
		// getDeclaredFields covers only this class's own fields, private and static included, but
		// not inherited ones. org.json's put drops a key whose value is null.
		Field field[] = _obj.getClass().getDeclaredFields();// 获取实体类的所有属性，返回Field对象的数组
		JSONObject _json = new JSONObject();
		for (int j = 0; j < field.length; j++) { // 遍历所有属性
			try {
				field[j].setAccessible(true);
				String name = field[j].getName(); // 获取属性的名字
				_json.put(name,field[j].get(_obj) );

				AppLog.i("field = " + field[j].getName() + " , " + field[j].get(_obj));
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return _json.toString();
	}
}
