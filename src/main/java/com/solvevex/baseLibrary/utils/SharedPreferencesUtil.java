/*
 * Two ways into SharedPreferences: static methods over one default file set by initSP(Context),
 * and SharedPreferencesManage wrappers over any named file. Every static getter and putter reads
 * the sp field, so initSP(Context) must run first or they throw NullPointerException. Writes use
 * apply, which updates the values in memory at once and saves them to disk in the background.
 */
package com.solvevex.baseLibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * SharedPreferences: 静态方法用默认文件 (initSP(Context) 后可用), initSP(Context, name) 返回指定文件
 */
public class SharedPreferencesUtil {

    /**
     * Shared by the whole process; stays null until initSP(Context) runs.
     */
    private static SharedPreferences sp;

    public static void initSP(Context context) {
        // The file name is the package name plus "_preferences", private to the app.
        sp = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Returns a new wrapper on each call and leaves sp untouched.
     */
    public static SharedPreferencesManage initSP(Context context, String name) {
        return new SharedPreferencesManage(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public static String getString(String key) {
        return sp.getString(key, null);
    }

    public static void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public static float getFloat(String key) {
        // A missing key and a stored 0 both return 0.
        return sp.getFloat(key, 0f);
    }

    public static void putFloat(String key, float value) {
        sp.edit().putFloat(key, value).apply();
    }

    public static void putBol(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public static boolean getBol(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    /**
     * 没有该键时返回 null
     */
    public static Long getLong(String key) {
        // Checking contains first lets a missing key return null rather than 0.
        if (!sp.contains(key)) {
            return null;
        }
        return sp.getLong(key, 0L);
    }

    /**
     * 按值的类型写入 (String, Integer, Long, Float, Boolean; 其他类型存为字符串)
     */
    public static void putValue(HashMap<String, Object> values) {
        // One editor for every entry, so the single apply at the end writes them together.
        SharedPreferences.Editor editor = sp.edit();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            String key = entry.getKey();
            // A null value removes the key instead of storing anything.
            if (value == null) {
                editor.remove(key);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else {
                // Any other type is stored as its toString, e.g. a Double 1.5 becomes "1.5", so it
                // must be read back with getString.
                editor.putString(key, value.toString());
            }
        }
        editor.apply();
    }

    public static class SharedPreferencesManage {

        /**
         * Each wrapper holds one named file; its methods mirror the static String getter and
         * putter.
         */
        private final SharedPreferences preferences;

        SharedPreferencesManage(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public String getString(String key) {
            return preferences.getString(key, null);
        }

        public void putString(String key, String value) {
            preferences.edit().putString(key, value).apply();
        }
    }
}
