/*
 * Static logcat wrapper: every call goes through print, which drops it when init turned output off
 * and otherwise writes under mainTag, with the caller's tag put in front of the message.
 */
package com.solvevex.baseLibrary.log;

import android.util.Log;

import java.util.Arrays;

/**
 * 日志输出: 一条日志的各部分用空格连起来, 写到 logcat
 */
public class AppLog {

    private static boolean isShow = true;

    private static String mainTag = "AppLog";

    public static void init(boolean show) {
        isShow = show;
    }

    public static void init(String tag) {
        mainTag = tag;
    }

    public static void init(boolean show, String tag) {
        isShow = show;
        mainTag = tag;
    }

    public static void e(String msg) {
        print(Log.ERROR, mainTag, msg);
    }

    public static void e(String tag, Object... parts) {
        // Example: e("Net", "code", 404) logs "Net: code 404" at ERROR under mainTag.
        print(Log.ERROR, tag, join(parts));
    }

    public static void i(String msg) {
        print(Log.INFO, mainTag, msg);
    }

    public static void i(String tag, Object... parts) {
        print(Log.INFO, tag, join(parts));
    }

    public static void d(String tag, Object... parts) {
        print(Log.DEBUG, tag, join(parts));
    }

    private static void print(int level, String tag, String msg) {
        if (!isShow) {
            return;
        }
        Log.println(level, mainTag, tag + ": " + msg);
    }

    private static String join(Object... parts) {
        // Reached only when the varargs array itself is null, not when one part is null; a null
        // part prints as "null" below.
        if (parts == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            Object part = parts[i];
            // Object[] is expanded deeply and byte[] by value; other primitive arrays and
            // Throwables print through toString, so no stack trace is written.
            if (part instanceof Object[]) {
                sb.append(Arrays.deepToString((Object[]) part));
            } else if (part instanceof byte[]) {
                sb.append(Arrays.toString((byte[]) part));
            } else {
                sb.append(part);
            }
        }
        return sb.toString();
    }
}
