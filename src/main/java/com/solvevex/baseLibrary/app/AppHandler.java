/*
 * Dispatches Android messages to an optional listener while holding the target object only through
 * a weak reference, so the handler does not keep it alive. setListener gives that same reference
 * to the listener, whose subclass reads it from soc inside its own handleMessage.
 */
package com.solvevex.baseLibrary.app;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * describe：通用handler
 */
public class AppHandler<T> extends Handler {

    private WeakReference<T> obj;

    /**
     * Stays null with the constructors that take no listener, so handleMessage then does only the
     * base handling.
     */
    private AppHandlerListener listener;

    public AppHandler() {
    }

    public AppHandler(Looper looper, T t) {
        super(looper);
        obj = new WeakReference<>(t);
    }

    public AppHandler(T t) {
        obj = new WeakReference<>(t);
    }

    public AppHandler(Looper looper, T t, AppHandlerListener appHandlerListener) {
        super(looper);
        obj = new WeakReference<>(t);
        this.listener = appHandlerListener;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (listener != null) {
            listener.handleMessage(msg);
        }
    }

    /**
     * Fails with a NullPointerException on a null listener because setObj is called first; after
     * the no-argument constructor obj is null, so the listener receives a null reference.
     */
    public void setListener(AppHandlerListener appHandlerListener) {
        appHandlerListener.setObj(obj);
        this.listener = appHandlerListener;
    }


    public abstract static class AppHandlerListener<O> {

        public abstract void handleMessage(Message msg);

        protected WeakReference<O> soc;

        public void setObj(WeakReference<O> soc) {
            this.soc = soc;
        }
    }
}
