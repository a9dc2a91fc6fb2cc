/*
 * Keeps a software clock in milliseconds that a handler advances by 1000 once a second after
 * startTime seeds it from a seconds value. init must run before startTime, because it creates the
 * handler that startTime uses. getTime reads the clock back in whole seconds.
 */
package com.talvilin.commonsdk.util;

import android.os.Message;

import com.solvevex.baseLibrary.app.AppHandler;

public class AppTimeUtil {

    private static final String TAG = "AppTimeUtil";

    private static long time = System.currentTimeMillis();

    private static AppHandler<AppTimeUtil> APP_HANDLER;

    public static final int UPDATE_TIEM = 1;

    public static int getTime() {
        return (int) (time / 1000);
    }

    public static void init(){
        APP_HANDLER = new AppHandler<>();
        APP_HANDLER.setListener(new AppHandler.AppHandlerListener<AppTimeUtil>() {

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case UPDATE_TIEM:
                        time += 1000;
                        // Each tick schedules the next one, so the clock keeps running until the
                        // pending messages are removed.
                        APP_HANDLER.sendEmptyMessageDelayed(UPDATE_TIEM, 1000);
                        break;
                }
            }
        });
    }

    public static void startTime(long sec) {
        //开始计时
        time = sec * 1000;
        // Clearing pending ticks before scheduling a new one stops a restart from leaving two
        // chains running, which would add 2000 per second.
        APP_HANDLER.removeCallbacksAndMessages(null);
        APP_HANDLER.sendEmptyMessageDelayed(UPDATE_TIEM, 1000);
    }

}
