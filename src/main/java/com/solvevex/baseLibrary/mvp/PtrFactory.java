package com.solvevex.baseLibrary.mvp;

import com.solvevex.baseLibrary.log.AppLog;

import java.util.HashMap;
import java.util.Map;

/**
 * 创建 presenter 并绑定到 view; 每个 presenter 类只留一个: 新建时先结束 (onDestroy) 上一个
 */
public class PtrFactory {

    private static final String TAG = "PtrFactory";

    private static final Map<Class<?>, PresenterInterface<?>> LIVE_PTRS = new HashMap<>();

    public <P extends PresenterInterface<?>> P newPtr(Class<P> clazz, MvpView view) {
        try {
            P ptr = clazz.newInstance();
            PresenterInterface<?> last = LIVE_PTRS.put(clazz, ptr);
            if (last != null) {
                last.onDestroy();
            }
            ptr.bindView(view);
            return ptr;
        } catch (IllegalAccessException | InstantiationException e) {
            AppLog.e(TAG, "newPtr failed", clazz.getName(), e);
            throw new IllegalStateException(e);
        }
    }
}
