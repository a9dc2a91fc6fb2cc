/*
 * Each subclass supplies extra info for outgoing messages, its own setup in init and a data index.
 * It can keep its Rx subscriptions in the container held here through addDisposable.
 */
package com.solvevex.commonLibrary.ptrFactory;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Module-specific presenter plug-in (POI or COE), created by ChildModuleFactory by class name, so
 * subclasses keep a public no-argument constructor.
 */
public abstract class ChildPresenter {

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public ChildPresenter() {
    }

    /**
     * Extra info a module adds to an outgoing message.
     */
    public abstract String getExInfo(String communicationName);

    public abstract void init();

    public abstract void setDataIndex(int dataIndex);

    protected void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }
}
