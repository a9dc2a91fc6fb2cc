/*
 * Activity base acting as the mvp view: it keeps a map from key to result callback, which
 * presenter channels read through getViewEven, and forwards events to the presenter through
 * sendEven. initPtr runs in onCreate after super, and getPtrFactory gives it a factory to create
 * the presenter with. On destroy it clears its own subscriptions, releases its presenter slot
 * through PtrFactory.closeView without ending the presenter, then empties the callback map.
 */
package com.solvevex.baseLibrary.mvp;

import android.os.Bundle;

import com.solvevex.baseLibrary.app.BaseActivity;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.mvp.even.EvenInterface;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 以 Activity 作 mvp 的 view: onCreate 时用 initPtr 取得 presenter, onDestroy 时交给 PtrFactory.closeView;
 * presenter 与 model 的订阅继续, 同类的下一个 view 绑定到同一个 presenter
 */
public abstract class MvpViewBaseActivity<P extends PresenterInterface<E>, E extends EvenInterface> extends BaseActivity implements MvpView {

    private static final String TAG = "MvpViewBaseActivity";

    private P mPresenter;

    private final PtrFactory ptrFactory = new PtrFactory();

    private final Map<String, PresenterInterface.EvenChangeData<?>> viewEvens = new HashMap<>();

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Until this line mPresenter is null.
        mPresenter = initPtr();
    }

    protected abstract P initPtr();

    public abstract void onClean();

    protected PtrFactory getPtrFactory() {
        return ptrFactory;
    }

    /**
     * Any exception from accept is logged and swallowed, including a NullPointerException when no
     * presenter exists yet, so callers never see a failure.
     */
    public void sendEven(E even) {
        try {
            mPresenter.accept(even);
        } catch (Exception e) {
            AppLog.e(TAG, "sendEven", e);
        }
    }

    /**
     * Binding a key again replaces the earlier callback.
     */
    public <T> void bindViewEven(String key, PresenterInterface.EvenChangeData<T> even) {
        viewEvens.put(key, even);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> PresenterInterface.EvenChangeData<T> getViewEven(String key) {
        // Unchecked cast: the caller's T must match what was bound under key, or a
        // ClassCastException appears when the callback gets its data.
        return (PresenterInterface.EvenChangeData<T>) viewEvens.get(key);
    }

    protected void addDisposable(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    @Override
    protected void onDestroy() {
        mCompositeDisposable.clear();
        if (mPresenter != null) {
            // end is false, so the presenter goes to another open view of the same presenter or is
            // only unbound; its model and subscriptions keep running.
            ptrFactory.closeView(this, false);
        }
        // Cleared after closeView, so a delivery already posted to the main thread finds no
        // callback and is ignored.
        viewEvens.clear();
        super.onDestroy();
    }
}
