/*
 * Model base that owns the Rx subscriptions its subclasses add and disposes of them in onCleared.
 */
package com.solvevex.baseLibrary.mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * model 基类: 持有订阅, onCleared 时释放
 */
public class MvpModel {

    protected static String TAG = "MvpModel";

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    protected void addDisposable(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    public void onCleared() {
        // clear, not dispose, so the model can accept new subscriptions afterwards.
        mCompositeDisposable.clear();
    }
}
