/*
 * Abstract base for a platform SDK wrapper; subclasses implement setup and a support check, and
 * report initialization results through a stored listener.
 */
package com.talvilin.commonsdk;

import android.app.Application;

import com.talvilin.commonsdk.error.CommonSdkError;

public abstract class BasePlatform {
    abstract public void init();

    abstract public boolean IsSDKSupport();

    abstract public void initApp(Application context);
    protected InitListener initListener;
    /**
     * Only stores the listener for subclasses; the protected field stays null until this is
     * called.
     */
    public void setInitListener(InitListener listener){
        initListener=listener;
    };

    public interface InitListener{
        void onSuccess(CommonSdkError error);
        void onError(CommonSdkError error);
    }
}
