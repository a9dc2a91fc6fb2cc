/*
 * Relays screen on and off broadcasts to registered listeners through a lazily created singleton.
 * Creating the instance registers a ScreenStatusReceiver on the application from
 * UnityActivityManager, so that application must be available before the first getInstance call.
 * The receiver holds no reference to its owner and reaches the listener list through getInstance.
 * It calls onActionOn or onActionOff on every listener in insertion order. unregisterReceiver
 * drops all listeners and the receiver, and nothing registers it again afterwards.
 */
package com.solvevex.commonLibrary.init;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.solvevex.baseLibrary.log.AppLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 手机屏幕亮灭监听事件
 */
public class AndroidScreenObserved {
    private static final String TAG = "AndroidScreenObserved";
    private List<OnActionScreenListener> listeners = new ArrayList<>();
    private ScreenStatusReceiver mScreenStatusReceiver;

    private AndroidScreenObserved() {
        registSreenStatusReceiver();
    }

    private static final class AndroidScreenObservedHolder {
        /**
         * Built on the first getInstance call, when the holder class is initialised; class
         * initialisation runs once, giving a single instance.
         */
        private static final AndroidScreenObserved ANDROID_SCREEN_OBSERVED = new AndroidScreenObserved();
    }

    public static AndroidScreenObserved getInstance() {
        return AndroidScreenObservedHolder.ANDROID_SCREEN_OBSERVED;
    }

    private List<OnActionScreenListener> getListeners() {
        return listeners;
    }

    /**
     * 注册屏幕状态监听接收器
     */
    private void registSreenStatusReceiver() {
        mScreenStatusReceiver = new ScreenStatusReceiver();
        IntentFilter mScreenStatusFilter = new IntentFilter();
        mScreenStatusFilter.addAction(Intent.ACTION_SCREEN_ON);
        mScreenStatusFilter.addAction(Intent.ACTION_SCREEN_OFF);
        UnityActivityManager.getApplication().registerReceiver(mScreenStatusReceiver, mScreenStatusFilter);
    }

    public void addListener(OnActionScreenListener listener) {
        // No duplicate check, so a listener added twice is notified twice per broadcast.
        this.listeners.add(listener);
    }

    public void unregisterReceiver() {
        this.listeners.clear();
        UnityActivityManager.getApplication().unregisterReceiver(mScreenStatusReceiver);
    }

    public interface OnActionScreenListener {
        void onActionOn();

        void onActionOff();
    }

    private static class ScreenStatusReceiver extends BroadcastReceiver {
        /**
         * Same values as Intent.ACTION_SCREEN_ON and ACTION_SCREEN_OFF, which the filter uses.
         */
        String SCREEN_ON = "android.intent.action.SCREEN_ON";
        String SCREEN_OFF = "android.intent.action.SCREEN_OFF";

        @Override
        public void onReceive(Context context, Intent intent) {
            List<OnActionScreenListener> list = AndroidScreenObserved.getInstance().getListeners();
            // With no listeners the broadcast is ignored, including the log line.
            if (list.size() > 0) {
                if (SCREEN_ON.equals(intent.getAction())) {
                    AppLog.e(TAG, "-----SCREEN_ON-------->");
                    for (OnActionScreenListener listener : list) {
                        listener.onActionOn();
                    }
                } else if (SCREEN_OFF.equals(intent.getAction())) {
                    AppLog.e(TAG, "-----SCREEN_OFF-------->");
                    for (OnActionScreenListener listener : list) {
                        listener.onActionOff();
                    }
                }
            }
        }
    }
}
