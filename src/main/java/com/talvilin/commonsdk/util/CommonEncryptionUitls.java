/*
 * Flattens an object's public fields into name/value pairs by reflection, either as a list that
 * SDKDataUtil turns into a signature or as a map of HTTP parameters, and fills a new object's
 * public fields from a JSON string. The three flattening methods treat the field named
 * ParameterConfig.g_Sdkext specially: its value is parsed as JSON, and its keys are added as if
 * they were top-level fields. A field that throws is printed and skipped, so results can be
 * partial rather than failing.
 */
package com.talvilin.commonsdk.util;

import com.talvilin.commonsdk.config.ParameterConfig;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.utils.PrintUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonEncryptionUitls {

    private static final String TAG = "EncryptionUitls";

    //生成SDK内部加密用到的md5字符串
    public static <T> String GetAppSignForLogin( String sdkVersion, String uuid, T cls) {
        String ret = "";
        List<String> paramsList = new ArrayList<>();
        // getFields returns public fields only, inherited ones included, and the Java API fixes no
        // order for them, so the order of the list being signed depends on the runtime.
        Field[] arr = cls.getClass().getFields();
        for (Field field : arr) {
            try {
                field.setAccessible(true);
                if(!field.getName().equals(ParameterConfig.g_Sdkext)){
                    paramsList.add(field.getName());
                    // String.valueOf turns a null field into the text "null", which then enters
                    // the signed list.
                    paramsList.add(String.valueOf(field.get(cls)));
                }else{
                    JSONObject jsonParams = SDKDataUtil.StringToJson(String.valueOf(field.get(cls)));
                    Iterator<String> it = jsonParams.keys();
                    while(it.hasNext()){
                        String name = it.next();
                        String value = jsonParams.getString(name);
                        paramsList.add(name);
                        paramsList.add(value);
                    }
                }
            } catch (IllegalAccessException | JSONException e) {
                e.printStackTrace();
            }
        }
        AppLog.e(TAG,"---------->", Arrays.toString(paramsList.toArray()));
        // The list alternates name and value; fields a=1 and b=2 plus an extension {"c":"3"} give
        // [a, 1, b, 2, c, 3] in whatever order reflection and the JSON iterator yield.
        ret = SDKDataUtil.GetAppSign(sdkVersion, uuid, paramsList);
        return ret;
    }

    //生成SDK内部加密用到的md5字符串
    public static <T> String GetAppSignForTrace(String uuid, T cls) {
        String ret = "";
        List<String> paramsList = new ArrayList<>();
        Field[] arr = cls.getClass().getFields();
        for (Field field : arr) {
            try {
                field.setAccessible(true);
                if(!field.getName().equals(ParameterConfig.g_Sdkext)){
                    paramsList.add(field.getName());
                    paramsList.add(String.valueOf(field.get(cls)));
                }else{
                    JSONObject jsonParams = SDKDataUtil.StringToJson(String.valueOf(field.get(cls)));
                    Iterator<String> it = jsonParams.keys();
                    while(it.hasNext()){
                        String name = it.next();
                        String value = jsonParams.getString(name);
                        paramsList.add(name);
                        paramsList.add(value);
                    }
                }
            } catch (IllegalAccessException | JSONException e) {
                e.printStackTrace();
            }
        }
        // Builds the list the same way as the login variant, but passes no SDK version and logs
        // nothing.
        ret = SDKDataUtil.GetAppSignForTrace(uuid, paramsList);
        return ret;
    }

    public static <T> Map<String, String> GetHttpPrams(T cls) {
        PrintUtils.printStackTrace(TAG);
        Map<String, String> paramsMap = new HashMap<>();
        Field[] arr = cls.getClass().getFields();
        for (Field field : arr) {
            try {
                field.setAccessible(true);
                if (!field.getName().equals(ParameterConfig.g_Sdkext)) {

                    // Map keys are unique, so a later put overwrites an earlier one; an extension
                    // key equal to a field name replaces that field's value, or is replaced by it,
                    // depending on field order.
                    paramsMap.put(field.getName(), String.valueOf(field.get(cls)));

                    AppLog.i("key: " + field.getName() + ",value:" +field.get(cls));
                }else{
                    JSONObject jsonParams = SDKDataUtil.StringToJson(String.valueOf(field.get(cls)));
                    Iterator<String> it = jsonParams.keys();
                    while(it.hasNext()){
                        String name = it.next();
                        String value = jsonParams.getString(name);
                        paramsMap.put(name, value);
                        AppLog.i("key: " + name + ",value:" +value);
                    }
                }
            } catch (IllegalAccessException | JSONException e) {
                e.printStackTrace();
            }
        }
        return paramsMap;
    }

    public static <T> T JsonString2Object(Class<T> cls, String jsonString) {
        T ret = null;
        try {
            JSONObject jsonParams = SDKDataUtil.StringToJson(jsonString);
            // Needs an accessible no-argument constructor; if it or the JSON parsing throws, the
            // outer catch leaves ret as null.
            ret = cls.newInstance();
            Field[] fieldArr = ret.getClass().getFields();
            for (Field field : fieldArr) {
                try {
                    field.setAccessible(true);
                    if (jsonParams.has(field.getName())) {
                        // The raw JSON value is set without conversion; a value whose type does
                        // not fit the field, such as a number for a String field, raises
                        // IllegalArgumentException, which is caught, and the field keeps its
                        // default.
                        field.set(ret, jsonParams.get(field.getName()));
                        AppLog.i("field = " + field.getName() + " , " + field.get(ret));
                    }

                } catch (IllegalAccessException | IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
}
