/*
 * Gathers device fields for v1 reports through a stateless singleton. Each getter hands off
 * directly to AppInformationUitls or ScreenUtil, and the last one to System.currentTimeMillis. The
 * methods that take a Context need one; the others do not.
 */
package com.talvilin.sdk.sdkcommon.util;

import android.content.Context;

import com.solvevex.baseLibrary.utils.AppInformationUitls;
import com.solvevex.baseLibrary.utils.ScreenUtil;

/**
 * Device fields of the v1 reports, read through the shared AppInformationUitls / ScreenUtil.
 */
public class SDKDeviceInfo {
    /**
     * Keeps no state of its own, so the single instance can be shared freely.
     */
    private static final SDKDeviceInfo INSTANCE = new SDKDeviceInfo();

    public static SDKDeviceInfo getInstance() {
        return INSTANCE;
    }

    /**
     * Each getter below returns the library's value unchanged, with no caching.
     */
    public String getSystem() {
        return AppInformationUitls.getSystem();
    }

    public String getOS() {
        return AppInformationUitls.getOS();
    }

    public String getPhoneModel() {
        return AppInformationUitls.getPhoneModel();
    }

    public String getMinCpuFreq() {
        return AppInformationUitls.getMinCpuFreq();
    }

    public String getMaxCpuFreq() {
        return AppInformationUitls.getMaxCpuFreq();
    }

    /**
     * Returned as an int, while the CPU frequencies above are returned as strings.
     */
    public int getNumberOfCPUCores() {
        return AppInformationUitls.getNumberOfCPUCores();
    }

    /**
     * Screen size in pixels, "width*height" (as the v2 reports send devres).
     */
    public String getResolution(Context context) {
        return ScreenUtil.getScreenInfo(context).toPointStr();
    }

    public String getMacFromHardware(Context context) {
        return AppInformationUitls.getMacFromHardware(context);
    }

    /**
     * The device clock in milliseconds (local notifications are timed against it).
     */
    public long getCurrentTimeMill() {
        return System.currentTimeMillis();
    }
}
