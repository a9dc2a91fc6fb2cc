/*
 * Shows and hides the soft keyboard through InputMethodManager and detects it from the window's
 * visible frame. attach puts a global-layout listener on the decor view that, on every layout
 * pass, decides whether the keyboard is up, caches its height in a static field and in
 * preferences, and forwards both to an optional panel target and listener. Pass the returned
 * listener to detach when the page goes away, or it keeps receiving layout passes.
 */
package com.solvevex.baseLibrary.kpswitch.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import com.solvevex.baseLibrary.kpswitch.IPanelHeightTarget;

/**
 * 软键盘: 显示/隐藏, 监听弹出和收起, 记下键盘高度
 */
public class KeyboardUtil {

    private static final String SP_NAME = "keyboard.common";

    private static final String SP_KEY_HEIGHT = "keyboard_height";

    /**
     * Static cache shared by every caller; 0 means no height is known yet.
     */
    private static int lastKeyboardHeight = 0;

    public interface OnKeyboardShowingListener {
        void onKeyboardShowing(boolean isShowing);
    }

    public static void showKeyboard(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 最近量到的键盘高度 (px), 没有量到过时为 0
     */
    public static int getKeyboardHeight(Context context) {
        // A zero cache triggers a preferences read; heights are saved only while the keyboard
        // counts as showing, which needs covered above rootHeight / 5, so any stored value is
        // positive.
        if (lastKeyboardHeight == 0) {
            lastKeyboardHeight = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getInt(SP_KEY_HEIGHT, 0);
        }
        return lastKeyboardHeight;
    }

    private static void saveKeyboardHeight(Context context, int height) {
        // Skipping an unchanged height keeps repeated layout passes from writing preferences each
        // time.
        if (lastKeyboardHeight == height) {
            return;
        }
        lastKeyboardHeight = height;
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        sp.edit().putInt(SP_KEY_HEIGHT, height).apply();
    }

    /**
     * 监听页面可见区域: 底部被遮住超过屏幕高度的 1/5 时算键盘弹出; 面板高度随键盘高度刷新
     */
    public static ViewTreeObserver.OnGlobalLayoutListener attach(final Activity activity, final IPanelHeightTarget target,
                                                                 final OnKeyboardShowingListener listener) {
        final View root = activity.getWindow().getDecorView();
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts false, so a first pass with the keyboard up fires onKeyboardShowing(true),
            // while a first pass with it down fires nothing.
            private boolean showing;

            @Override
            public void onGlobalLayout() {
                Rect frame = new Rect();
                root.getWindowVisibleDisplayFrame(frame);
                int rootHeight = root.getHeight();
                int covered = rootHeight - frame.bottom;
                // Example: rootHeight 2000 and frame.bottom 1200 give covered 800, above 400, so
                // the keyboard is showing at height 800; frame.bottom 1900 gives 100, too small to
                // count; frame.bottom 0 means no frame yet.
                boolean nowShowing = frame.bottom > 0 && covered > rootHeight / 5;
                if (nowShowing) {
                    // Saving and refreshing happen on every showing pass, not only at the
                    // transition, so a height change while the keyboard is open still reaches the
                    // panel.
                    saveKeyboardHeight(activity, covered);
                    if (target != null) {
                        target.refreshHeight(covered);
                    }
                }
                if (nowShowing != showing) {
                    showing = nowShowing;
                    if (target != null) {
                        target.onKeyboardShowing(nowShowing);
                    }
                    if (listener != null) {
                        listener.onKeyboardShowing(nowShowing);
                    }
                }
            }
        };
        root.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        return layoutListener;
    }

    public static void detach(Activity activity, ViewTreeObserver.OnGlobalLayoutListener listener) {
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }
}
