/*
 * RootActivity is the full-screen base for module pages, built on the MVP base activity. onCreate
 * hides the status and navigation bars before the superclass sets up. It then reads the
 * first-launch flag, posts a reconnect event when the socket is down, and registers a broadcast
 * receiver. The listener on that receiver finishes the page when the user leaves it through the
 * home key, the recent-apps screen or a system gesture, or when the screen turns on, turns off or
 * is unlocked. A page started with the FIRST_MODULE extra set to true closes itself on its first
 * onResume. The back key is swallowed, and onDestroy unregisters the receiver and cleans the file
 * helper.
 */
package com.solvevex.commonLibrary.app;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvevex.baseLibrary.event.RxBus;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.mvp.MvpViewBaseActivity;
import com.solvevex.baseLibrary.mvp.PresenterInterface;
import com.solvevex.baseLibrary.mvp.even.EvenInterface;
import com.solvevex.baseLibrary.utils.AppUtils;
import com.solvevex.commonLibrary.BuildConfig;
import com.solvevex.commonLibrary.event.CommonEventData;
import com.solvevex.commonLibrary.file.FileFactory;
import com.solvevex.commonLibrary.init.ProjectModuleConfig;
import com.solvevex.commonLibrary.init.UnityActivityManager;
import com.solvevex.commonLibrary.net.DataPkgProcess;

/**
 * Describe 根类
 */
public abstract class RootActivity<P extends PresenterInterface<E>, E extends EvenInterface> extends MvpViewBaseActivity<P, E> {
    /**
     * This is set only by closeActivity and stays false when the page finishes any other way, so
     * subclasses can tell an explicit close apart from other finishes.
     */
    protected boolean gameClose;
    private static final String TAG = "RootActivity";
    /**
     * Holds the FIRST_MODULE extra read in onCreate, and is cleared by the first onResume that
     * acts on it.
     */
    private boolean init;
    public static final String FIRST_MODULE = "FIRST_MODULE";

    /**
     * Both targets are given as class-name strings for ComponentName, so this module needs no
     * compile-time reference to them; if no such activity is declared in the app, startActivity
     * throws ActivityNotFoundException.
     */
    public static final String CHAT_ACTIVITY_PKG = "com.solvevex.chatmjlibrary.module.home.view.ChatActivity";
    public static final String BUDDY_ACTIVITY_PKG = "com.talvilin.buddy.module.buddy.BuddyActivity";

    //判断是否为刚启动的第一次
    private void isFirst() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra reads as false, and a null intent leaves the field at its default of
            // false.
            init = intent.getBooleanExtra(FIRST_MODULE, false);
        }
    }

    /**
     * 父类调用 (如果未连接，发送重连事件)
     */
    private void socketConnected() {
        // The event is posted only while the connection is down, carrying data true and code 0.
        if (!DataPkgProcess.getInstance().isConnected()) {
            //未连接，通知重连
            CommonEventData data = new CommonEventData.Builder()
                    .data(true)
                    .code(0)
                    .build();
            // Subscribers must use these exact type and tag strings to receive the reconnect
            // request.
            RxBus.getInstance().post("SCOKET_RECONNECTION_EVENT_TYPE", "SCOKET_RECONNECTION_EVENT_TAG", data);
        }
    }

    //代理BuddyActivity启动
    public static void startBuddy(Activity activity){
        Intent intent = new Intent();
        // The package comes from the application context, and the launch is made from the given
        // activity, so the call needs no new-task flag.
        intent.setComponent(new ComponentName(activity.getApplicationContext(), BUDDY_ACTIVITY_PKG));
        activity.startActivity(intent);
    }
    //代理ChatActivity启动
    public static void startChat() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(UnityActivityManager.getApplication(), CHAT_ACTIVITY_PKG));
        // Launches from whatever activity UnityActivityManager reports as current, so that call
        // must return a live activity at this point.
        UnityActivityManager.getActivity().startActivity(intent);
    }

    /**
     * 关闭页面
     */
    public void closeActivity(){
        // The flag is set before finish so that code running during the close already sees it.
        gameClose = true;
        finish();
        //去掉Activity关闭时的切换动画
        overridePendingTransition(0,0);
    }

    //屏蔽返回键
    @Override
    public void onBackPressed() {
    }
    /**
     * The order here matters: the bars are hidden before super.onCreate, and the receiver is
     * registered only after the flag and connection checks.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AppUtils.hideStatusBar(this); //status bar

        // 隐藏导航
        AppUtils.hideNavigationBar(getWindow());
        super.onCreate(savedInstanceState);
        isFirst();
        socketConnected();
        // Every callback simply finishes the page, so any of the watched system events ends it.
        setSystemKeywordListener(new SystemKeywordListener() {
            @Override
            public void onScreenOff() {
                finish();
            }

            @Override
            public void onHomeListener() {
                finish();
            }

            @Override
            public void onRecentAppsListener() {
                finish();
            }

            @Override
            public void onGestureAppsListener() {
                finish();
            }
        });
        // 异形屏适配
        if(BuildConfig.BuildModuleConfigCOE.equals(ProjectModuleConfig.getInstance().getModule())){
            // This branch runs only when the project module reports the COE config; it forces full
            // screen and, from API 28 on, lets content extend into a display cutout on the short
            // edges.
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // API 28 is the level that introduced layoutInDisplayCutoutMode.
            if (Build.VERSION.SDK_INT >= 28) {
                WindowManager.LayoutParams lp = this.getWindow().getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                this.getWindow().setAttributes(lp);
            }
        }

    }




    @Override
    protected void onDestroy() {
        AppLog.e(TAG, "==========测试回调======onDestroy======");
        // The listener is cleared before unregistering, so a broadcast already in flight finds no
        // listener and does nothing.
        if(eventReceiver != null){
            eventReceiver.setSystemKeywordListener(null);
            unregisterReceiver(eventReceiver);
        }
        // This runs whenever any subclass is destroyed, not only the last one.
        FileFactory.getFileHelp().clean();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key. The framework does not deliver the home key to apps, so
        // leaving through home is caught by the receiver instead.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;
            case KeyEvent.KEYCODE_HOME:
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }

    }

    @Override
    protected void onPause() {
        AppLog.e(TAG, "==========测试回调======onPause======");
        super.onPause();
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppLog.e(TAG, "==========测试回调======onResume======");
        // The flag is cleared before closing, so the close happens at most once, on the first
        // resume after a launch with FIRST_MODULE.
        if(init){
            init = false;
            closeActivity();
        }
        // The navigation bar is hidden again on every resume, not only at creation.
        AppUtils.hideNavigationBar(getWindow());
    }

    @Override
    protected void onStart() {
        AppLog.e(TAG, "==========测试回调======onStart======");
        super.onStart();
    }

    @Override
    protected void onStop() {
        AppLog.e(TAG, "==========测试回调======onStop======");
        super.onStop();
    }


    public void setSystemKeywordListener(SystemKeywordListener listener){
        // The receiver is created and registered only on the first call; later calls just swap the
        // listener, so each activity registers it at most once.
        if(eventReceiver == null) {
            eventReceiver = new EventReceiver();
            IntentFilter fliter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            fliter.addAction(Intent.ACTION_SCREEN_ON);
            fliter.addAction(Intent.ACTION_SCREEN_OFF);
            fliter.addAction(Intent.ACTION_USER_PRESENT);
            registerReceiver(eventReceiver, fliter);
        }
        eventReceiver.setSystemKeywordListener(listener);
    }

    private EventReceiver eventReceiver;

    /**
     * Being a static nested class, the receiver holds no implicit reference to the activity; the
     * listener is its only link to it.
     */
    private static class EventReceiver extends BroadcastReceiver {
        private SystemKeywordListener systemKeywordListener;
        /**
         * These are the key and the values of the reason extra that comes with the
         * close-system-dialogs broadcast.
         */
        final String SYSTEM_DIALOG_REASON_KEY = "reason";
        final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";
        final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
        final String SYSTEM_DIALOG_REASON_GESTURE_KEY = "fs_gesture";

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts are ignored while no listener is set, which is the state onDestroy leaves
            // before unregistering.
            if(systemKeywordListener == null)
                return;
            String action = intent.getAction();
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                AppLog.e(TAG,"------EventReceiver-22---->",reason);
                // With no reason given, the method returns here; a close-dialogs action could not
                // match the screen actions below anyway.
                if (TextUtils.isEmpty(reason)) {
                    return;
                }
                if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason)) {
                    //表示按了home键
                    systemKeywordListener.onHomeListener();
                }
                if (SYSTEM_DIALOG_REASON_RECENT_APPS.equals(reason)) {
                    //表示打开了多任务界面
                    systemKeywordListener.onRecentAppsListener();
                }
                if (SYSTEM_DIALOG_REASON_GESTURE_KEY.equals(reason)) {
                    //表示触发了系统手势
                    systemKeywordListener.onGestureAppsListener();
                }
            }
            // All three screen-related actions go to the same callback, onScreenOff.
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                systemKeywordListener.onScreenOff();
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                systemKeywordListener.onScreenOff();
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                systemKeywordListener.onScreenOff();
            }
        }
        public void setSystemKeywordListener(SystemKeywordListener listener){
            this.systemKeywordListener = listener;
        }
    }

    public interface SystemKeywordListener{
        //屏幕亮起、熄灭或解锁
        void onScreenOff();
        //表示按了home键
        void onHomeListener();
        //表示打开了多任务界面
        void onRecentAppsListener();
        //表示触发了系统手势
        void onGestureAppsListener();
    }
}
