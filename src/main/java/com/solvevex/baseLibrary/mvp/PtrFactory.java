package com.solvevex.baseLibrary.mvp;

import com.solvevex.baseLibrary.log.AppLog;

/**
 * 创建 presenter 并绑定到 view
 */
public class PtrFactory {

    private static final String TAG = "PtrFactory";

    public <P extends PresenterInterface<?>> P newPtr(Class<P> clazz, MvpView view) {
        try {
            P ptr = clazz.newInstance();
            ptr.bindView(view);
            return ptr;
        } catch (IllegalAccessException | InstantiationException e) {
            AppLog.e(TAG, "newPtr failed", clazz.getName(), e);
            throw new IllegalStateException(e);
        }
    }
}
