/*
 * Callback pair for an asynchronous result: onComplete carries the data, onError a code and
 * message.
 */
package com.solvevex.baseLibrary.mvp;

/**
 * 异步结果回调
 */
public interface ResponseListener<T> {

    void onComplete(T data);

    void onError(int code, String msg);
}
