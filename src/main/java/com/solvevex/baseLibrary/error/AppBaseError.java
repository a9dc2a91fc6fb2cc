/*
 * Abstract checked exception base that makes every subclass supply a numeric error code and
 * message, beside the usual message and cause.
 */
package com.solvevex.baseLibrary.error;

public abstract class AppBaseError extends Exception {

    public AppBaseError() {
    }

    public AppBaseError(String s) {
        super(s);
    }

    public AppBaseError(String s, Throwable throwable) {
        super(s, throwable);
    }

    public AppBaseError(Throwable throwable) {
        super(throwable);
    }


    public abstract int getErrorCode();

    public abstract String getErrorMessage();
}
