/*
 * Decides whether the app runs on an emulator by matching the Build fingerprint, model,
 * manufacturer, hardware, product, brand and device strings against fixed prefixes and substrings.
 */
package com.solvevex.baseLibrary.utils;

import android.content.Context;
import android.os.Build;

public class CheckEmulator {

    /**
     * 是否运行在模拟器上 (按系统构建信息判断)
     */
    public static boolean isSimulator(Context context) {
        // Any single match returns true; the context argument is never read, and the Build fields
        // are fixed, so the result stays the same for the whole run.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")
                || Build.PRODUCT.contains("sdk_gphone")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"));
    }
}
