/*
 * Keeps the chosen language code, saved through SharedPreferencesUtil, and builds a Resources for
 * it from the Application held by BaseApp, cached until the language changes. TextViews registered
 * with addTextBindContext get their string now and again after each setCurrentLanguage, and tagged
 * listeners are told afterwards; that refresh always runs on the main thread. Call
 * setLocalLanguage at startup to load the saved choice; getCurrentLocaleRes needs
 * BaseApp.getInstance to be set.
 */
package com.solvevex.baseLibrary.language;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.solvevex.baseLibrary.R;
import com.solvevex.baseLibrary.app.BaseApp;
import com.solvevex.baseLibrary.utils.SharedPreferencesUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 多语言: 记住选定的语言, 给出该语言的 Resources; 语言改变时刷新绑定的文字并通知监听者
 */
public class LanguageManager {

    /**
     * Only these codes have constants; LanguageValue also names ar, de, fr, pt and it.
     */
    public static final String LAN_EN = "en";
    public static final String LAN_ZH = "zh";
    public static final String LAN_KO = "ko";
    public static final String LAN_RU = "ru";
    public static final String LAN_JA = "ja";
    public static final String LAN_TR = "tr";
    public static final String LAN_ID = "id";

    private static final String SP_KEY_LANGUAGE = "APP_CURRENT_LANGUAGE";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private String currentLanguage;

    private Resources currentLocaleRes;

    /**
     * Grouped by page Context so clearForContext drops all of a page's binds at once; the map
     * holds each Context strongly until then.
     */
    private final Map<Context, List<TextBind>> textBinds = new HashMap<>();

    /**
     * Keyed by tag: adding with an existing tag replaces that listener but keeps its original
     * place in the notify order.
     */
    private final Map<String, LanguageListener> listeners = new LinkedHashMap<>();

    private LanguageManager() {
    }

    private static class Holder {
        private static final LanguageManager INSTANCE = new LanguageManager();
    }

    public static LanguageManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 读取保存的语言, 没有保存过时用系统语言
     */
    public synchronized void setLocalLanguage() {
        String saved = SharedPreferencesUtil.getString(SP_KEY_LANGUAGE);
        currentLanguage = saved != null ? saved : getSystemLanguage();
        // Dropping the cached Resources makes the next getCurrentLocaleRes rebuild it for the new
        // code.
        currentLocaleRes = null;
    }

    /**
     * 切换语言 (保存), 然后在主线程刷新绑定的文字并通知监听者
     */
    public void setCurrentLanguage(String language) {
        // Only the two fields change under the lock; the preference write and the notify run
        // outside it.
        synchronized (this) {
            currentLanguage = language;
            currentLocaleRes = null;
        }
        SharedPreferencesUtil.putString(SP_KEY_LANGUAGE, language);
        // setText must run on the main thread, so a call from another thread posts the notify; in
        // that case this method returns before any text has changed.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notifyUpdate();
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    notifyUpdate();
                }
            });
        }
    }

    public synchronized String getCurrentLanguage() {
        if (currentLanguage == null) {
            currentLanguage = getSystemLanguage();
        }
        return currentLanguage;
    }

    public String getSystemLanguage() {
        return Resources.getSystem().getConfiguration().getLocales().get(0).getLanguage();
    }

    /**
     * 当前语言的 Resources
     */
    public synchronized Resources getCurrentLocaleRes() {
        if (currentLocaleRes == null) {
            Context app = BaseApp.getInstance();
            // Copies the app configuration so that only the locale differs, and the app's own
            // Resources stay as they are.
            Configuration configuration = new Configuration(app.getResources().getConfiguration());
            configuration.setLocale(new Locale(getCurrentLanguage()));
            currentLocaleRes = app.createConfigurationContext(configuration).getResources();
        }
        return currentLocaleRes;
    }

    /**
     * 设置文字并记下, 语言改变时重新设置
     */
    public void addTextBindContext(Context context, TextView textView, int stringRes) {
        // Uses the language current at bind time; later changes reach this view through
        // notifyUpdate.
        textView.setText(getCurrentLocaleRes().getString(stringRes));
        List<TextBind> binds = textBinds.get(context);
        if (binds == null) {
            binds = new ArrayList<>();
            textBinds.put(context, binds);
        }
        // Binding the same TextView again adds another entry, and each entry is reapplied on a
        // change.
        binds.add(new TextBind(textView, stringRes));
    }

    public void clearForContext(Context context) {
        textBinds.remove(context);
    }

    public void addListener(String tag, LanguageListener listener) {
        listeners.put(tag, listener);
    }

    public void removeListener(String tag) {
        listeners.remove(tag);
    }

    public void clearLanguageListener() {
        listeners.clear();
    }

    private void notifyUpdate() {
        Resources res = getCurrentLocaleRes();
        for (List<TextBind> binds : textBinds.values()) {
            for (TextBind bind : binds) {
                // Entries whose TextView was collected are skipped but stay in the list until
                // clearForContext.
                TextView textView = bind.textView.get();
                if (textView != null) {
                    textView.setText(res.getString(bind.stringRes));
                }
            }
        }
        // Iterates over a copy so a listener may add or remove listeners inside onUpdate without a
        // ConcurrentModificationException.
        for (LanguageListener listener : new ArrayList<>(listeners.values())) {
            listener.onUpdate();
        }
    }

    private static class TextBind {
        final WeakReference<TextView> textView;
        final int stringRes;

        TextBind(TextView textView, int stringRes) {
            this.textView = new WeakReference<>(textView);
            this.stringRes = stringRes;
        }
    }

    public interface LanguageListener {
        void onUpdate();
    }

    /**
     * 语言名称
     */
    public static class LanguageValue {

        private static final Map<String, Integer> NAMES = new HashMap<>();

        static {
            NAMES.put(LAN_EN, R.string.base_language_en);
            NAMES.put(LAN_ZH, R.string.base_language_zh);
            NAMES.put(LAN_KO, R.string.base_language_ko);
            NAMES.put(LAN_RU, R.string.base_language_ru);
            NAMES.put(LAN_JA, R.string.base_language_ja);
            NAMES.put(LAN_TR, R.string.base_language_tr);
            NAMES.put(LAN_ID, R.string.base_language_id);
            NAMES.put("ar", R.string.base_language_ar);
            NAMES.put("de", R.string.base_language_de);
            NAMES.put("fr", R.string.base_language_fr);
            NAMES.put("pt", R.string.base_language_pt);
            NAMES.put("it", R.string.base_language_it);
        }

        /**
         * 语言代码 (如 "en", "zh-CN") 对应的名称字符串资源 id (十进制文本), 不认识的代码返回 null
         */
        public static String getName(String langCode) {
            if (langCode == null) {
                return null;
            }
            // Example: "zh-CN" and "ZH_cn" both reduce to "zh" and return the id of
            // R.string.base_language_zh as text; "es" is not in the map and gives null.
            String lang = langCode.split("[-_]")[0].toLowerCase(Locale.ROOT);
            Integer resId = NAMES.get(lang);
            return resId == null ? null : String.valueOf(resId);
        }
    }
}
