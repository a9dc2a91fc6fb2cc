package com.talvilin.baseservice;

import com.solvevex.baseLibrary.error.AppBaseError;

/**
 * Receives the typed response on success, or an AppBaseError on failure.
 */
public interface ResponseCallback<T> {
    /**
     * execute on success
     *
     * @param response
     */
    void onSuccess(T response);

    /**
     * execute on failed
     *
     * @param error
     */
    void onFailed(AppBaseError error);
}
