/*
 * Wraps buddy failures as a CommonError that carries a numeric code and display text. A code alone
 * takes its text from AppError.getCodeMessage, text alone gets code -10000, and a Throwable is
 * first mapped to a code.
 */
package com.talvilin.buddy.error;

import com.google.protobuf.InvalidProtocolBufferException;
import com.solvevex.commonLibrary.error.CommonError;

import java.io.IOException;

/**
 * 系统统一异常
 */

public class BuddyError extends CommonError {

    public BuddyError(int errorCode) {
        super(errorCode);
        this.errorCode = errorCode;
        this.message = AppError.getCodeMessage(errorCode);
    }

    public BuddyError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
        this.message = message;
    }

    public BuddyError(String message) {
        super(message);
        this.message = message;
        //业务层统一处理为 -10000
        this.errorCode = -10000;
    }

    public BuddyError(Throwable ex) {
        super(ex);
        this.errorCode = getErrorCode(ex);
        ex.printStackTrace();
        this.message = AppError.getCodeMessage(errorCode);
    }

    /**
     * InvalidProtocolBufferException extends IOException, so its test must come first; otherwise
     * protobuf parse errors would get -10002 instead of -10000.
     */
    private int getErrorCode(Throwable ex) {
        if (ex instanceof InvalidProtocolBufferException) {
            return -10000;
        } else if (ex instanceof IOException) {
            return -10002;
        } else {
            return -10000;
        }
    }

    /**
     * Both getters return the fields these constructors set, not values held by CommonError.
     */
    @Override
    public int getErrorCode() {
        return this.errorCode;
    }
    @Override
    public String getErrorMessage() {
        return this.message;
    }
}
