/*
 * Runs a POISDK_TimerProcessor's process once, mDelayMs milliseconds after startTimer, on a Timer
 * background thread. stopTimer cancels the timer and task it holds and clears both.
 */
package com.talvilin.commonsdk.util.TimerHelper;

import com.solvevex.baseLibrary.log.AppLog;

import java.util.Timer;
import java.util.TimerTask;

public class POISDK_TimerHelper {
    private static String TAG = "MJSDK_TimerHelper";

    private Timer           mTimer;
    private TimerTask       mTimerTask;
    private POISDK_TimerProcessor mProcessor;
    private int             mDelayMs;    //延时

    public POISDK_TimerHelper(int delay, POISDK_TimerProcessor cb) {
        mProcessor = cb;
        mDelayMs = delay;
    }

    public void startTimer() {
        try {
            // A daemon timer thread does not keep the process alive.
            mTimer = new Timer(true);

            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    if (mProcessor != null) {
                        mProcessor.process();
                    }
                }
            };
            // Runs the task once; a negative delay throws, and the exception is caught and logged.
            mTimer.schedule(mTimerTask, mDelayMs);
        } catch (Exception e) {
            AppLog.e(TAG, "startTimer exception:" + e.getMessage());
        }
    }

    public void stopTimer() {
        try {
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }

            if (mTimerTask != null) {
                mTimerTask.cancel();
                mTimerTask = null;
            }
        } catch (Exception e) {
            AppLog.e(TAG, "stopTimer exception:" + e.getMessage());
        }
    }
}
