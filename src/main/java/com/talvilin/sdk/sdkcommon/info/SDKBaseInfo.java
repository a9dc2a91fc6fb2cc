/*
 * Base for the SDK data holders, converting their public fields to and from other forms by
 * reflection. JsonString2Object fills a new instance from JSON keys; GetHttpPrams flattens the
 * fields into a string map; the two sign methods flatten them into an alternating name, value list
 * for SDKUtil to sign. In the three outward conversions, the field whose name equals
 * CommonStaticValue.Sdkext is not emitted as itself: its value is parsed as JSON and each key
 * becomes its own entry. getFields also returns these inherited public fields, so every subclass
 * carries timestamp, sdkext and msgId.
 */
package com.talvilin.sdk.sdkcommon.info;

import com.talvilin.sdk.sdkcommon.util.CommonStaticValue;
import com.talvilin.sdk.sdkcommon.util.SDKLog;
import com.talvilin.sdk.sdkcommon.util.SDKSystemTimeAction;
import com.talvilin.sdk.sdkcommon.util.SDKUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKBaseInfo {
    /**
     * Taken from SDKSystemTimeAction when the object is constructed, not when it is converted.
     */
    public int timestamp = SDKSystemTimeAction.GetInstance().GetTimeStamp();
    /**
     * Defaults to an empty JSON object, so parsing it yields no keys.
     */
    public String sdkext = "{}";

    public int msgId = 0;

    /**
     * Copies each JSON key onto the public field of the same name. Returns null if cls has no
     * usable no-arg constructor. A value that doesn't fit its field, such as a number for a
     * String, leaves that field unset.
     */
    public static <T> T JsonString2Object(Class<T> cls, String jsonString) {
        T info = null;
        try {
            JSONObject j = SDKUtil.StringToJson(jsonString);
            info = cls.newInstance();
            // 得到类对象
            Class userCla = info.getClass();
            /* 得到类中的所有属性集合 */
            Field[] fs = userCla.getFields();
            for (Field f : fs) {
                try {
                    f.setAccessible(true); // 设置些属性是可以访问的
                    // JSON keys with no matching public field are ignored, and fields absent from
                    // the JSON keep their initializer values. A JSON null arrives as
                    // JSONObject.NULL, which fits no String field, so that field stays unset.
                    if (j.has(f.getName())) {
                        f.set(info, j.get(f.getName()));
                        SDKLog.i("field = " + f.getName() + " , " + f.get(info));
                    }
                } catch (IllegalAccessException | IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Each field becomes name -> String.valueOf(value), so an unset String field gives the text
     * "null" and msgId 0 gives "0". Two fields with the same name, or an expanded key equal to a
     * field name, share one map key, and the later write wins.
     */
    public static <T> Map<String, String> GetHttpPrams(T t) {
        // 得到类对象
        Class userCla = t.getClass();
        Map<String, String> map = new HashMap<>();
        /* 得到类中的所有属性集合 */
        Field[] fs = userCla.getFields();

        for (Field f : fs) {
            try {
                f.setAccessible(true); // 设置些属性是可以访问的
                if (!f.getName().equals(CommonStaticValue.Sdkext)) {
                    map.put(f.getName(), String.valueOf(f.get(t)));
                } else {
                    // If the value is {"a":"1","b":"2"}, the map gains a -> 1 and b -> 2 and no
                    // entry under the field's own name. A JSONException ends this expansion, but
                    // the outer loop moves on to the next field.
                    String sdkext = String.valueOf(f.get(t));
                    JSONObject j = null;
                    j = SDKUtil.StringToJson(sdkext);
                    Iterator<String> it = j.keys();
                    while (it.hasNext()) {
                        String key = it.next();
                        String value = j.getString(key);
                        map.put(key, value);
                        System.out.println("key: " + key + ",value:" + value);
                    }
                }
            } catch (IllegalAccessException | JSONException e) {
                e.printStackTrace();
            }
        }
        return map;
    }

    /**
     * Builds alternating names and values: app_id "9" and token "t" give [app_id, 9, token, t,
     * ...], expanding the same field as GetHttpPrams does; repeated names stay as separate pairs
     * here. Pairs follow the order of getFields, which Java does not specify.
     */
    public static <T> String GetAppSignForLogin(String tureappid, String tureappkey, T t) {
        // 得到类对象
        Class userCla = t.getClass();
        List<String> map = new ArrayList<>();
        /* 得到类中的所有属性集合 */
        Field[] fs = userCla.getFields();

        for (Field f : fs) {
            try {
                f.setAccessible(true); // 设置些属性是可以访问的
                //如果域的值是String或其他对象
                if (!f.getName().equals(CommonStaticValue.Sdkext)) {
                    map.add(f.getName());
                    map.add(String.valueOf(f.get(t)));
                } else {
                    String sdkext = String.valueOf(f.get(t));
                    JSONObject j = null;
                    j = SDKUtil.StringToJson(sdkext);
                    Iterator<String> it = j.keys();
                    while (it.hasNext()) {
                        String key = it.next();
                        String value = j.getString(key);
                        map.add(key);
                        map.add(value);
                    }
                }
            } catch (IllegalAccessException | JSONException e) {
                e.printStackTrace();
            }
        }
        return SDKUtil.GetAppSign(tureappid, tureappkey, map);
    }

    /**
     * Flattens exactly as GetAppSignForLogin does, but signs with only the key through
     * SDKUtil.GetAppSignForTrace.
     */
    public static <T> String GetAppSignForTrace(String tureappkey, T t) {
        // 得到类对象
        Class userCla = t.getClass();
        List<String> map = new ArrayList<>();
        /* 得到类中的所有属性集合 */
        Field[] fs = userCla.getFields();

        for (Field f : fs) {
            try {
                f.setAccessible(true); // 设置些属性是可以访问的
                //如果域的值是String或其他对象
                if (!f.getName().equals(CommonStaticValue.Sdkext)) {
                    map.add(f.getName());
                    map.add(String.valueOf(f.get(t)));
                } else {
                    String sdkext = String.valueOf(f.get(t));
                    JSONObject j = null;
                    j = SDKUtil.StringToJson(sdkext);
                    Iterator<String> it = j.keys();
                    while (it.hasNext()) {
                        String key = it.next();
                        String value = j.getString(key);
                        map.add(key);
                        map.add(value);
                    }
                }
            } catch (IllegalAccessException | JSONException e) {
                e.printStackTrace();
            }
        }
        return SDKUtil.GetAppSignForTrace(tureappkey, map);
    }

}
