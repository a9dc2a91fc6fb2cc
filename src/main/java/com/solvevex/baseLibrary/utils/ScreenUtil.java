/*
 * Reads screen and window sizes, rotation and cutout state, converts dp to pixels, and lets an
 * activity draw into the cutout area. Sizes come from two sources: the Context's resource
 * DisplayMetrics, and the activity's default Display, which gives either the real size with system
 * bars or the app window size. ScreenInfo is an immutable snapshot of the resource metrics.
 */
package com.solvevex.baseLibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

public class ScreenUtil {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // which gives 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕的实际高度 (含系统栏)
     */
    public static int getScreenHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics includes the status and navigation bars, so this can exceed
        // getWindowHeight.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * 应用窗口可用宽度
     */
    public static int getWindowWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // getMetrics gives the area available to the app, without the system decorations.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int getWindowHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * Surface.ROTATION_0 / 90 / 180 / 270
     */
    public static int getDisplayRotation(Activity activity) {
        return activity.getWindowManager().getDefaultDisplay().getRotation();
    }

    /**
     * 是否刘海屏 (有 DisplayCutout)
     */
    public static boolean hasNotchInScreen(Activity activity) {
        // DisplayCutout exists only from Android P, so older versions always give false.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        View decorView = activity.getWindow().getDecorView();
        // Root insets are null until the decor view is attached to a window, so calling this
        // earlier gives false.
        WindowInsets insets = decorView.getRootWindowInsets();
        if (insets == null) {
            return false;
        }
        DisplayCutout cutout = insets.getDisplayCutout();
        // A cutout object with no bounding rects is not counted.
        return cutout != null && !cutout.getBoundingRects().isEmpty();
    }

    /**
     * 允许内容延伸到刘海区域 (在 setContentView 之前调用)
     */
    public static void setDefaultDisplay(Activity activity) {
        // Below P this does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            // SHORT_EDGES lets content extend into the cutout along the short screen edges.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(lp);
        }
    }

    public static ScreenInfo getScreenInfo(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new ScreenInfo(metrics.widthPixels, metrics.heightPixels, metrics.density, metrics.densityDpi);
    }

    /**
     * Immutable and created only by getScreenInfo, since the constructor is package-private.
     */
    public static class ScreenInfo {
        public final int width;
        public final int height;
        public final float density;
        public final int densityDpi;

        ScreenInfo(int width, int height, float density, int densityDpi) {
            this.width = width;
            this.height = height;
            this.density = density;
            this.densityDpi = densityDpi;
        }

        /**
         * 分辨率, 如 "1080*1920"
         */
        public String toPointStr() {
            return width + "*" + height;
        }

        @Override
        public String toString() {
            return "ScreenInfo{" +
                    "width=" + width +
                    ", height=" + height +
                    ", density=" + density +
                    ", densityDpi=" + densityDpi +
                    '}';
        }
    }
}
