/*
 * Static UI and app helpers: orientation check, full-screen and immersive flags, status and
 * navigation bar sizes read from framework dimens, navigation bar detection by comparing display
 * sizes, typed reads of application meta-data, and opening app settings or restarting the app. The
 * meta-data readers share getMetaData and return null, false or 0 when the package info or the key
 * is missing.
 */
package com.solvevex.baseLibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.solvevex.baseLibrary.app.BaseApp;
import com.solvevex.baseLibrary.log.AppLog;

public class AppUtils {

    private static final String TAG = "AppUtils";

    /**
     * The layout flags let content extend under the bars, the hide flags remove the bars, and
     * IMMERSIVE_STICKY keeps them hidden, showing them only briefly on a swipe.
     */
    private static final int IMMERSIVE_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    /**
     * 当前是否竖屏
     */
    public static boolean isPortrait() {
        // Without an app instance it falls back to system resources, whose configuration is the
        // system's rather than the app's.
        Resources resources = BaseApp.getInstance() != null ? BaseApp.getInstance().getResources() : Resources.getSystem();
        return resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static void hideStatusBar(Activity activity) {
        // Passing FLAG_FULLSCREEN as both value and mask changes only that bit of the window
        // flags.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void hideNavigationBar(Window window) {
        // Replaces the decor view's whole system UI visibility with IMMERSIVE_FLAGS, dropping any
        // other flags set before.
        window.getDecorView().setSystemUiVisibility(IMMERSIVE_FLAGS);
    }

    public static void hideNavigationBar(Activity activity) {
        hideNavigationBar(activity.getWindow());
    }

    /**
     * 沉浸式: 有焦点时隐藏状态栏和导航栏
     */
    public static void NavigationBarStatusBar(Activity activity, boolean hasFocus) {
        // Acts only when focus is gained; losing focus or a null activity leaves the flags as they
        // are.
        if (hasFocus && activity != null) {
            hideNavigationBar(activity.getWindow());
        }
    }

    public static int getStatusBarHeight(Context context) {
        return getSystemDimen(context, "status_bar_height");
    }

    public static int getNavigationHeight(Activity activity) {
        return getSystemDimen(activity, "navigation_bar_height");
    }

    private static int getSystemDimen(Context context, String name) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 for an unknown name, which gives height 0 instead of a resource
        // exception.
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * 导航栏是否显示: 屏幕实际尺寸大于窗口可用尺寸
     */
    public static boolean isNavigationBarShow(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        Point realSize = new Point();
        display.getSize(size);
        display.getRealSize(realSize);
        // getSize excludes window decorations and getRealSize does not. Example: real 1080x2340
        // and usable 1080x2214 differ, so the result is true.
        return realSize.y != size.y || realSize.x != size.x;
    }

    private static Bundle getMetaData(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // null when the application declares no meta-data.
            return info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            AppLog.e(TAG, "getMetaData", e.getMessage());
            return null;
        }
    }

    /**
     * manifest 中 application 的 meta-data, 没有时为 null
     */
    public static String getMetaDataFromAppication(Context context, String key) {
        Bundle metaData = getMetaData(context);
        if (metaData == null || !metaData.containsKey(key)) {
            return null;
        }
        Object value = metaData.get(key);
        // Any type comes back as text: an Integer 5 gives "5", a Boolean true gives "true".
        return value == null ? null : String.valueOf(value);
    }

    /**
     * 没有时为 false
     */
    public static Boolean getMetaDataBooleanFromAppication(Context context, String key) {
        Bundle metaData = getMetaData(context);
        if (metaData == null) {
            return false;
        }
        Object value = metaData.get(key);
        // A Boolean is returned as is; anything else is parsed as text, so the string "TRUE" gives
        // true, while an Integer 1 or a missing key gives false.
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return value != null && Boolean.parseBoolean(String.valueOf(value));
    }

    /**
     * 没有时为 0
     */
    public static int getMetaDataIntFromAppication(Context context, String key) {
        Bundle metaData = getMetaData(context);
        if (metaData == null) {
            return 0;
        }
        Object value = metaData.get(key);
        // Example: Integer 42 or string "42" give 42; "abc" or a Float 4.0, whose text "4.0" does
        // not parse, give 0.
        if (value instanceof Integer) {
            return (Integer) value;
        }
        try {
            return value == null ? 0 : Integer.parseInt(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 打开本应用的系统设置页
     */
    public static void gotoAppSetting(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package-scheme URI with this app's package name selects which app's details page
        // opens.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /**
     * 重新打开启动页并结束当前进程
     */
    public static void restartApplication(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Without a launcher activity it logs and returns, and the process is not killed.
        if (intent == null) {
            AppLog.e(TAG, "restartApplication: no launch intent");
            return;
        }
        // NEW_TASK allows starting from a non-activity context; CLEAR_TASK clears the existing
        // task so the launch activity starts fresh.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        // Nothing after this line runs in the current process.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
