/*
 * Keeps a process-wide Application reference and passes activity destruction to one overridable
 * hook. onCreate stores this object before it registers the lifecycle callbacks, so getInstance is
 * set from then on. Code hosted by another Application must call setApplication itself, or
 * getInstance returns null.
 */
package com.solvevex.baseLibrary.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 应用基类: 持有应用单例. SDK 运行在别的 Application 里时由 setApplication 注入
 */
public class BaseApp extends Application {

    /**
     * Static; each setApplication call replaces it, so the last one wins.
     */
    private static Application instance;

    public static Application getInstance() {
        return instance;
    }

    public static void setApplication(Application application) {
        instance = application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setApplication(this);
        // Registered once for the whole process, so every activity's destruction reaches
        // onActivityDestroyed; the other callbacks do nothing.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                BaseApp.this.onActivityDestroyed(activity);
            }
        });
    }

    /**
     * 页面销毁时回调, 子类覆盖
     */
    protected void onActivityDestroyed(Activity activity) {
    }
}
