/*
 * Reads memory figures from /proc/meminfo and from the Android ActivityManager and returns them as
 * text. A private helper scans meminfo for one named field, and getMemAvailable and getMemTotal
 * are built on it. getMemInfo returns every raw line. getMemTotal keeps its result in a static
 * field so later calls skip the file.
 */
package com.solvevex.baseLibrary.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppMenIfoUtil {


    /**
     * 通过读取MemInfo文件获取其中的各项数据，如RAM的大小、剩余值等等
     */
    private static String getFieldFromMeminfo(String paramString)
            throws IOException {
        BufferedReader br = new BufferedReader(new FileReader("/proc/meminfo"));

        String str;
        // The field name is placed into a regex, so "MemTotal" matching "MemTotal:   3882096 kB"
        // yields "3882096 kB", with the units kept.
        Pattern localPattern = Pattern.compile(paramString + "\\s*:\\s*(.*)");
        try {
            do {
                if ((str = br.readLine()) == null)
                    break;
                Matcher localMatcher = localPattern.matcher(str);
                // Lines for other fields are skipped, and the first matching line ends the scan.
                if (!localMatcher.matches())
                    continue;
                String value = localMatcher.group(1);
                return value;
            } while (str != null);
        } finally {
            br.close();
        }
        // Reached when no line matches, so an absent field gives null.
        return null;
    }

    /**
     * 获取系统剩余RAM大小
     */

    public static String getMemAvailable() {
        String
                memAvailableStr = null;
        try {
            memAvailableStr
                    = getFieldFromMeminfo("MemAvailable");

        } catch (IOException e) {
            e.printStackTrace();
        }
        // Null when the field is missing or the file can't be read.
        return memAvailableStr;
    }


    public static List<String> getMemInfo() {
        List<String> list = new ArrayList<>();
        try {
            BufferedReader br = new BufferedReader(new FileReader("/proc/meminfo"));
            String temp;
            while ((temp = br.readLine()) != null) {
                list.add(temp);
            }
            br.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Empty means not yet read. A null result also counts as empty for TextUtils.isEmpty, so a
     * failed read is tried again on the next call.
     */
    private static String memoryTotal = "";

    /**
     * 获取系统总RAM大小
     */
    public static String getMemTotal() {
        if (!TextUtils.isEmpty(memoryTotal))
            return memoryTotal;
        String memTotalStr = null;
        try {
            memTotalStr
                    = getFieldFromMeminfo("MemTotal");
        } catch (IOException e) {
            e.printStackTrace();
        }
        memoryTotal = memTotalStr;
        return memTotalStr;
    }

    /**
     * 取本机手机内存
     */
    public static String getTotalSpace(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        // Byte counts are integer-divided twice by 1024 to give MiB, e.g. 3221225472 bytes becomes
        // 3072.
        return "threshold:" + info.threshold / 1024 / 1024 + "\n" +
                "availMem:" + info.availMem / 1024 / 1024 + "\n" +
                "lowMemory:" + info.lowMemory + "\n" +
                "totalMem:" + info.totalMem / 1024 / 1024 + "\n";
    }
}
