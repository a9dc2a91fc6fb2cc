/*
 * Holds one app-wide Typeface loaded from an assets path. setFontPath stores the path and drops
 * the cached font. getAppFont then loads the font lazily through the application's AssetManager
 * and caches it for later calls.
 */
package com.solvevex.baseLibrary.view.text;

import android.graphics.Typeface;

import com.solvevex.baseLibrary.app.BaseApp;
import com.solvevex.baseLibrary.log.AppLog;

/**
 * 应用字体: 从 assets 载入一次后缓存
 */
public class TextFontManager {

    private static final String TAG = "TextFontManager";

    private String fontPath;

    private Typeface appFont;

    private TextFontManager() {
    }

    private static class Holder {
        private static final TextFontManager INSTANCE = new TextFontManager();
    }

    public static TextFontManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * assets 里的字体路径
     */
    public void setFontPath(String fontPath) {
        this.fontPath = fontPath;
        // Clearing the cache makes the next getAppFont load from the new path.
        this.appFont = null;
    }

    /**
     * 没有设置字体或载入失败时返回 null
     */
    public Typeface getAppFont() {
        // If BaseApp has no instance yet, nothing is cached and a later call tries again.
        if (appFont == null && fontPath != null && BaseApp.getInstance() != null) {
            try {
                appFont = Typeface.createFromAsset(BaseApp.getInstance().getAssets(), fontPath);
            } catch (RuntimeException e) {
                AppLog.e(TAG, "load font failed", fontPath, e);
                // Dropping the path stops retries: a bad path is logged once, and null comes back
                // until setFontPath is called again.
                fontPath = null;
            }
        }
        return appFont;
    }
}
