/*
 * Static helpers that report device and app facts: package name, OS release, model, locale, wlan0
 * MAC, CPU frequencies and core count, plus the privacy-agreement flag kept in SharedPreferences.
 * The preferences come from BaseApp.getInstance(); when that is null the flag lives only in a
 * static field for the current process.
 */
package com.solvevex.baseLibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.solvevex.baseLibrary.app.BaseApp;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 设备与应用信息
 */
public class AppInformationUitls {

    private static final String SP_NAME = "app_information";
    private static final String KEY_AGREE_PRIVACY = "is_user_agree_privacy";

    /**
     * In-memory copy; also the default passed to getBoolean when the preference was never written.
     */
    private static boolean isUserAgreePrivacy = false;

    public static String getPackage(Context context) {
        return context.getPackageName();
    }

    /**
     * 用户是否已同意隐私协议 (保存在本地)
     */
    public static boolean cn_getISUserAgreePrivacy() {
        SharedPreferences sp = getSp();
        if (sp != null) {
            // Example: before any set, the key is missing and the result is the field's value,
            // false at start.
            return sp.getBoolean(KEY_AGREE_PRIVACY, isUserAgreePrivacy);
        }
        return isUserAgreePrivacy;
    }

    public static void cn_setISUserAgreePrivacy(boolean agree) {
        // Set before the write, so a process without preferences still reads the new value.
        isUserAgreePrivacy = agree;
        SharedPreferences sp = getSp();
        if (sp != null) {
            sp.edit().putBoolean(KEY_AGREE_PRIVACY, agree).apply();
        }
    }

    private static SharedPreferences getSp() {
        Context context = BaseApp.getInstance();
        return context == null ? null : context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static String getSystem() {
        return "android";
    }

    public static String getOS() {
        return Build.VERSION.RELEASE;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    public static String getSystemLanguage() {
        Locale locale = Locale.getDefault();
        // Example: a US English locale gives "en-US"; a locale without a country gives "en-".
        return locale.getLanguage() + "-" + locale.getCountry();
    }

    /**
     * wlan0 的 MAC 地址, 取不到时为 "02:00:00:00:00:00"
     */
    public static String getMacFromHardware(Context context) {
        try {
            // A SecurityException, or any other exception thrown while listing, ends in the catch
            // and returns the fallback.
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!"wlan0".equalsIgnoreCase(nif.getName())) {
                    continue;
                }
                byte[] mac = nif.getHardwareAddress();
                if (mac == null) {
                    // A null address stops the search and returns the fallback.
                    break;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    // Each byte becomes two uppercase hex digits and a colon: bytes 0x0A and 0xFF
                    // give "0A:FF:".
                    sb.append(String.format("%02X:", b));
                }
                if (sb.length() > 0) {
                    // Removes the trailing colon, giving "0A:FF"; an empty address gives an empty
                    // string.
                    sb.deleteCharAt(sb.length() - 1);
                }
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "02:00:00:00:00:00";
    }

    /**
     * CPU 最小频率 (kHz), 取不到时为 "N/A"
     */
    public static String getMinCpuFreq() {
        return readFirstLine("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq");
    }

    /**
     * CPU 最大频率 (kHz), 取不到时为 "N/A"
     */
    public static String getMaxCpuFreq() {
        return readFirstLine("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq");
    }

    public static int getNumberOfCPUCores() {
        // Processors available to the VM right now; the value can change between calls.
        return Runtime.getRuntime().availableProcessors();
    }

    private static String readFirstLine(String path) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line = reader.readLine();
            // An empty file gives "N/A"; otherwise the first line, trimmed.
            return line == null ? "N/A" : line.trim();
        } catch (IOException e) {
            // A missing or unreadable file also gives "N/A".
            return "N/A";
        }
    }
}
