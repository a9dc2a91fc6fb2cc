/*
 * Handler that runs every message through working on its own HandlerThread, started in the
 * constructor. sendMessageDelayed queues an empty message identified only by its what code, and
 * clean drops pending ones.
 */
package com.solvevex.baseLibrary.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

/**
 * 在自己的线程上处理消息的 Handler
 */
public abstract class NewThreadHandler {

    private final Handler handler;

    public NewThreadHandler(String threadName) {
        HandlerThread thread = new HandlerThread(threadName);
        // The thread must be started before getLooper, which waits until its looper exists.
        thread.start();
        handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                working(msg);
            }
        };
    }

    /**
     * 在本线程上处理一条消息
     */
    protected abstract void working(Message message);

    public void sendMessageDelayed(int what, long delayMillis) {
        // Messages with the same what are not merged: sending twice runs working twice.
        handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    /**
     * 清除所有未处理的消息
     */
    public void clean() {
        // A null token matches every pending callback and message; a message already inside
        // working is not stopped.
        handler.removeCallbacksAndMessages(null);
    }
}
