/*
 * Wraps chat failures as CommonError values that carry an int code and a message. When only a code
 * is known, the constructors take the text from AppError.getCodeMessage. getChatError turns any
 * Throwable into a ChatError, mapping IO failures to -10002 and everything else to -10000.
 */
package com.solvevex.chatmjlibrary.error;

import com.google.protobuf.InvalidProtocolBufferException;
import com.solvevex.commonLibrary.error.CommonError;

import java.io.IOException;

public class ChatError extends CommonError {
    public ChatError(int errorCode) {
        super(errorCode);
        this.errorCode = errorCode;
        this.message = AppError.getCodeMessage(errorCode);
    }

    public ChatError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
        this.message = message;
    }

    public ChatError(String message) {
        super(message);
        this.message = message;
        this.errorCode = -10000;
    }

    public ChatError(Throwable throwable) {
        super(throwable);
        int mErrorCode;
        // The code is derived from the throwable's type before the message lookup, because the
        // message depends on it.
        mErrorCode = getErrorCode(throwable);
        this.errorCode = mErrorCode;
        throwable.printStackTrace();
        this.message = AppError.getCodeMessage(errorCode);
    }

    /**
     * An existing ChatError is returned unchanged so it keeps its code; wrapping it again would
     * replace that code with one derived only from its type.
     */
    public static ChatError getChatError(Throwable throwable) {
        if (throwable instanceof ChatError) {
            return (ChatError) throwable;
        }
        return new ChatError(throwable);
    }

    private int getErrorCode(Throwable throwable) {
        int errorCode;
        // InvalidProtocolBufferException is a subclass of IOException, so this check must come
        // before the IOException one. Otherwise protobuf parse failures would get -10002 instead
        // of -10000.
        if (throwable instanceof InvalidProtocolBufferException) {
            errorCode = -10000;
        } else if (throwable instanceof IOException) {
            errorCode = -10002;
        } else {
            errorCode = -10000;
        }
        return errorCode;
    }

    @Override
    public int getErrorCode() {
        return this.errorCode;
    }

    @Override
    public String getErrorMessage() {
        return this.message;
    }
}
