/*
 * Base for a LinearLayout acting as an MVP view: events go to the presenter through sendEven, and
 * named EvenChangeData handles and Rx subscriptions are kept until onClean. The constructor does
 * not call init, so a subclass must call it before sending events.
 */
package com.solvevex.baseLibrary.mvp;

import android.content.Context;
import android.widget.LinearLayout;

import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.mvp.even.EvenInterface;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 以布局作 mvp 的 view: init 时用 initPtr 取得 presenter, onClean 时交给 PtrFactory.closeView 并结束它
 */
public abstract class MvpLinearLayout<P extends PresenterInterface<E>, E extends EvenInterface> extends LinearLayout implements MvpView {

    protected static String TAG = "MvpLinearLayout";

    private P mPresenter;

    private final PtrFactory ptrFactory = new PtrFactory();

    private final Map<String, PresenterInterface.EvenChangeData<?>> viewEvens = new HashMap<>();

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public MvpLinearLayout(Context context) {
        super(context);
    }

    protected void init(Context context) {
        mPresenter = initPtr();
    }

    protected abstract P initPtr();

    protected PtrFactory getPtrFactory() {
        return ptrFactory;
    }

    public void sendEven(E even) {
        try {
            // Before init or after onClean mPresenter is null; that exception, like any thrown by
            // accept, is caught and logged instead of propagated.
            mPresenter.accept(even);
        } catch (Exception e) {
            AppLog.e(TAG, "sendEven", e);
        }
    }

    public <T> void bindViewEven(String key, PresenterInterface.EvenChangeData<T> even) {
        // A key that is already bound is replaced.
        viewEvens.put(key, even);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> PresenterInterface.EvenChangeData<T> getViewEven(String key) {
        // Unchecked cast: the caller's T sets the type, so a mismatch shows up as
        // ClassCastException where a value is read; an unbound key gives null.
        return (PresenterInterface.EvenChangeData<T>) viewEvens.get(key);
    }

    protected void addDisposable(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    public void onClean() {
        // clear disposes the current subscriptions but leaves the container usable for later
        // addDisposable calls.
        mCompositeDisposable.clear();
        if (mPresenter != null) {
            ptrFactory.closeView(this, true);
            mPresenter = null;
        }
        viewEvens.clear();
    }
}
