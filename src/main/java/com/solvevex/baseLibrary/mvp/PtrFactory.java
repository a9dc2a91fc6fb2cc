/*
 * Process-wide registry that keeps one presenter per presenter class and remembers which open view
 * uses which presenter. newPtr reuses or creates the presenter, records the view and binds it.
 * closeView removes the view and rebinds the presenter to the most recently opened remaining view
 * that shares it, or unbinds it. Both maps are static and unsynchronized, so every instance shares
 * them and calls must come from one thread.
 */
package com.solvevex.baseLibrary.mvp;

import com.solvevex.baseLibrary.log.AppLog;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 创建 presenter 并绑定到 view; 每个 presenter 类只留一个: 新的 view 绑定到它 (model 与 init 只有一次);
 * view 关闭时 presenter 交还给同类仍打开的 view, 最后一个关闭时解绑
 */
public class PtrFactory {

    private static final String TAG = "PtrFactory";

    /**
     * An entry leaves only through closeView with end true; otherwise the presenter lives for the
     * whole process.
     */
    private static final Map<Class<?>, PresenterInterface<?>> LIVE_PTRS = new HashMap<>();

    /**
     * Insertion order is what closeView uses to find the most recently opened view; putting a view
     * already present keeps its old position.
     */
    private static final Map<MvpView, PresenterInterface<?>> OPEN_VIEWS = new LinkedHashMap<>();

    public <P extends PresenterInterface<?>> P newPtr(Class<P> clazz, MvpView view) {
        try {
            P ptr = clazz.cast(LIVE_PTRS.get(clazz));
            if (ptr == null) {
                // Requires an accessible no-argument constructor; otherwise the error is logged
                // and rethrown as IllegalStateException.
                ptr = clazz.newInstance();
                LIVE_PTRS.put(clazz, ptr);
            }
            OPEN_VIEWS.put(view, ptr);
            ptr.bindView(view);
            return ptr;
        } catch (IllegalAccessException | InstantiationException e) {
            AppLog.e(TAG, "newPtr failed", clazz.getName(), e);
            throw new IllegalStateException(e);
        }
    }

    /**
     * view 关闭: presenter 交还给最后打开且仍打开的同类 view; 没有时解绑, end 时再结束 presenter
     */
    public void closeView(MvpView view, boolean end) {
        // A view that was never registered gives null here; no stored value is null, so open stays
        // null and nothing more happens.
        PresenterInterface<?> ptr = OPEN_VIEWS.remove(view);
        MvpView open = null;
        for (Map.Entry<MvpView, PresenterInterface<?>> entry : OPEN_VIEWS.entrySet()) {
            // Keeps overwriting, so the last match in insertion order wins. Example: A, B and C
            // open with the same presenter; B closes, so it binds to C; then C closes, so it binds
            // to A.
            open = entry.getValue() == ptr ? entry.getKey() : open;
        }
        if (open != null) {
            ptr.bindView(open);
        } else if (ptr != null) {
            ptr.unBindView();
            // With end false the presenter stays in LIVE_PTRS with its model, observers and
            // subscriptions, so the next newPtr binds the same instance without init.
            if (end) {
                ptr.onDestroy();
                LIVE_PTRS.values().remove(ptr);
            }
        }
    }
}
