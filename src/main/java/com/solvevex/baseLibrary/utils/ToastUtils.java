/*
 * Shows short toasts from the app context, optionally in a custom layout and at a fixed gravity,
 * both set once through static state that every later toast uses. show builds a new toast each
 * time: with a layout set it inflates a fresh copy and puts the text into the first TextView found
 * depth first, and it falls back to the default toast when there is none. showShort calls show
 * directly, so it belongs on the main thread; the Safe variants post to the main looper first.
 */
package com.solvevex.baseLibrary.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.solvevex.baseLibrary.app.BaseApp;
import com.solvevex.baseLibrary.language.LanguageManager;

/**
 * 短提示. setView 之后用该布局显示 (文字放进布局里的第一个 TextView).
 * showShortSafe 可在任意线程调用.
 */
public class ToastUtils {

    /**
     * Bound to the main looper, so posted runnables run on the UI thread from whatever thread
     * posts them.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * 0 means no custom layout.
     */
    private static int layoutId = 0;
    /**
     * The gravity is applied only after setGravity; until then the system default stays.
     */
    private static boolean hasGravity = false;
    private static int gravity;
    private static int xOffset;
    private static int yOffset;

    private static View view;

    public static void setView(int layoutResId) {
        layoutId = layoutResId;
        // Clearing the cache makes getView inflate the new layout on its next call.
        view = null;
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        hasGravity = true;
        ToastUtils.gravity = gravity;
        ToastUtils.xOffset = xOffset;
        ToastUtils.yOffset = yOffset;
    }

    /**
     * 自定义布局的视图; 没有 setView 时为 null
     */
    public static View getView() {
        if (view == null && layoutId != 0) {
            // Inflated once and cached; show inflates its own copy, so this cached view is not the
            // one shown in a toast.
            view = LayoutInflater.from(BaseApp.getInstance()).inflate(layoutId, null);
        }
        return view;
    }

    public static void showShort(String text) {
        show(text);
    }

    public static void showShort(int resId) {
        show(getString(resId));
    }

    public static void showShortSafe(final CharSequence text) {
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                show(text);
            }
        });
    }

    public static void showShortSafe(final int resId) {
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                // The string is resolved when the runnable runs on the main thread, not when it is
                // posted.
                show(getString(resId));
            }
        });
    }

    private static String getString(int resId) {
        // Strings come from LanguageManager's current-locale Resources rather than from the
        // context's own.
        return LanguageManager.getInstance().getCurrentLocaleRes().getString(resId);
    }

    private static void show(CharSequence text) {
        Context context = BaseApp.getInstance();
        Toast toast;
        View toastView = layoutId != 0 ? LayoutInflater.from(context).inflate(layoutId, null) : null;
        TextView textView = toastView == null ? null : findTextView(toastView);
        if (textView != null) {
            textView.setText(text);
            toast = new Toast(context);
            toast.setView(toastView);
            toast.setDuration(Toast.LENGTH_SHORT);
        } else {
            toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        }
        if (hasGravity) {
            toast.setGravity(gravity, xOffset, yOffset);
        }
        toast.show();
    }

    private static TextView findTextView(View v) {
        // Depth first in child order, so the layout's first TextView gets the text.
        if (v instanceof TextView) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
