/*
 * Callback run on the timer thread once a POISDK_TimerHelper delay elapses.
 */
package com.talvilin.commonsdk.util.TimerHelper;

public abstract class POISDK_TimerProcessor {
    public abstract void process();
}
