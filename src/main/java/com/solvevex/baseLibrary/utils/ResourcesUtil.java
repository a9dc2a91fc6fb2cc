/*
 * Looks up the app's own resource ids by name and type through the BaseApp instance, with typed
 * wrappers for mipmap, drawable, string, color and integer. Two of the wrappers go on to return
 * the resolved color or integer value. Every lookup goes through getId, which logs each miss.
 */
package com.solvevex.baseLibrary.utils;

import android.content.Context;
import android.content.res.Resources;

import com.solvevex.baseLibrary.app.BaseApp;
import com.solvevex.baseLibrary.log.AppLog;

/**
 * 按名字查找应用资源 (Resources.getIdentifier); 找不到时返回 0
 */
public class ResourcesUtil {

    private static final String TAG = "ResourcesUtil";

    private static int getId(String name, String type) {
        Context context = BaseApp.getInstance();
        // getIdentifier searches only the app's own package.
        int id = context.getResources().getIdentifier(name, type, context.getPackageName());
        if (id == 0) {
            AppLog.e(TAG, "no resource", type, name);
        }
        return id;
    }

    public static int getMipmapId(String name) {
        return getId(name, "mipmap");
    }

    public static int getDrawableId(String name) {
        return getId(name, "drawable");
    }

    public static int getStringId(String name) {
        return getId(name, "string");
    }

    /**
     * 颜色的资源 id
     */
    public static int getColorId(String name) {
        return getId(name, "color");
    }

    /**
     * 颜色值
     */
    public static int getColorIdRes(String name) {
        // A missing name returns 0, which callers can't tell apart from a color whose value is 0.
        int id = getColorId(name);
        if (id == 0) {
            return 0;
        }
        // getColor(int, Theme) with a null theme needs API 23 or later.
        return BaseApp.getInstance().getResources().getColor(id, null);
    }

    /**
     * integer 资源的值
     */
    public static int getInteger(String name) {
        int id = getId(name, "integer");
        if (id == 0) {
            return 0;
        }
        // A missing name returns 0, the same as an integer resource whose value is 0.
        return BaseApp.getInstance().getResources().getInteger(id);
    }

    /**
     * android.resource://包名/资源id, 给 Glide 等按 Uri 加载
     */
    public static String getResourcesUri(int resId) {
        return "android.resource://" + BaseApp.getInstance().getPackageName() + "/" + resId;
    }
}
