/*
 * Base presenter that obtains its model and runs init on the first bindView only. init wires each
 * LiveData from addLiveData to a key-named result channel, so a later value reaches the callback
 * that the currently bound view registered under the same key, on the main thread. bindView
 * replaces the view reference and unBindView clears it, while the model, LiveData observers and
 * subscriptions stay alive until onDestroy. A result sent while no view is bound is dropped, not
 * queued.
 */
package com.solvevex.baseLibrary.mvp;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.solvevex.baseLibrary.mvp.even.EvenInterface;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * presenter 基类: 第一次绑定 view 时由 bindModel 得到 model, 然后 init;
 * getBindViewEven(key) 的 setValue 在主线程上交给 view 用同一个键绑定的回调
 */
public abstract class MvpPresenter<E extends EvenInterface, M extends MvpModel> implements PresenterInterface<E>, Consumer<E> {

    protected static String TAG = "MvpPresenter";

    /**
     * Shared by every presenter instance; used to move result delivery onto the main looper when
     * setValue is called from another thread.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    protected M mModel;

    private MvpView mView;

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Records each forever-observer added in init so onDestroy can remove it; a forever-observer
     * is otherwise kept by its LiveData, and with it this presenter.
     */
    private final Map<LiveData, Observer> liveDataObservers = new HashMap<>();

    protected abstract M bindModel();

    /**
     * The null check means bindModel and init run once per presenter instance; later binds,
     * including PtrFactory handing the presenter to another open view, only swap mView.
     */
    @Override
    public void bindView(MvpView view) {
        mView = view;
        if (mModel == null) {
            mModel = bindModel();
            init();
        }
    }

    protected void init() {
        Map<String, LiveData> liveDataMap = addLiveData();
        if (liveDataMap == null) {
            return;
        }
        // LiveData.observeForever must be called on the main thread, so the first bindView must
        // happen there; a LiveData that already holds a value delivers it at once.
        for (Map.Entry<String, LiveData> entry : liveDataMap.entrySet()) {
            final EvenChangeData<Object> even = getBindViewEven(entry.getKey());
            Observer<Object> observer = new Observer<Object>() {
                @Override
                public void onChanged(Object o) {
                    even.setValue(o);
                }
            };
            entry.getValue().observeForever(observer);
            liveDataObservers.put(entry.getValue(), observer);
        }
    }

    /**
     * presenter 另外提供的 LiveData 通道, 键同 getBindViewEven
     */
    protected Map<String, LiveData> addLiveData() {
        return new HashMap<>();
    }

    /**
     * Each call makes a new channel that reads mView at the moment of setValue, so values go to
     * whichever view is bound then, not the one bound when the channel was created.
     */
    protected <T> EvenChangeData<T> getBindViewEven(final String key) {
        return new EvenChangeData<T>() {
            @Override
            public void setValue(final T data) {
                // Reads mView once so the posted Runnable still targets the view bound at send
                // time, even if unBindView or another bindView runs before it executes.
                final MvpView view = mView;
                if (view == null) {
                    return;
                }
                Runnable deliver = new Runnable() {
                    @Override
                    public void run() {
                        EvenChangeData<T> even = view.getViewEven(key);
                        // A key the view never bound is silently ignored.
                        if (even != null) {
                            even.setValue(data);
                        }
                    }
                };
                // On the main thread the callback runs inline, keeping the order of values; other
                // threads post to MAIN_HANDLER.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    deliver.run();
                } else {
                    MAIN_HANDLER.post(deliver);
                }
            }
        };
    }

    /**
     * Kept until onDestroy; unBindView leaves them running, so the work continues across view
     * changes.
     */
    protected void addSubscribe(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void unBindView() {
        mView = null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onDestroy() {
        for (Map.Entry<LiveData, Observer> entry : liveDataObservers.entrySet()) {
            entry.getKey().removeObserver(entry.getValue());
        }
        liveDataObservers.clear();
        // clear disposes the current subscriptions but leaves the container usable; mModel is not
        // reset, so a later bindView would not run init again.
        mCompositeDisposable.clear();
        if (mModel != null) {
            mModel.onCleared();
        }
    }
}
