/*
 * An error that carries an integer code and a message, taking the message either from the caller
 * or from `BassErrorCode` by code. `getCommonError` turns any `Throwable` into one, returning an
 * existing `CommonError` unchanged and otherwise mapping IO failures to `IO_ERROR_CODE` and
 * everything else to `DEF_ERROR_CODE`.
 */
package com.solvevex.commonLibrary.error;

import com.google.protobuf.InvalidProtocolBufferException;
import com.solvevex.baseLibrary.error.AppBaseError;
import com.solvevex.commonLibrary.error.BassErrorCode.BaseAppErrorCode;

import java.io.IOException;

public class CommonError extends AppBaseError {

    protected int errorCode;
    protected String message;
    public CommonError(int errorCode) {
        this.errorCode = errorCode;
        // The message is null when the code has no entry in the `BassErrorCode` table.
        this.message = BassErrorCode.getCodeMessage(errorCode);
    }

    public CommonError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
        this.message = message;
    }

    public CommonError(String message) {
        super(message);
        this.message = message;
        this.errorCode = BaseAppErrorCode.DEF_ERROR_CODE;
    }

    /**
     * The message comes from the code table, never from the throwable's own text, e.g. a
     * `FileNotFoundException` maps to -10002 and gets the IO message.
     */
    public CommonError(Throwable throwable) {
        this.errorCode = getErrorCode(throwable);
        throwable.printStackTrace();
        this.message = BassErrorCode.getCodeMessage(errorCode);
    }

    public static CommonError getCommonError(Throwable throwable){
        if(throwable instanceof CommonError){
            return (CommonError)throwable;
        }

        return new CommonError(throwable);
    }

    private int getErrorCode(Throwable throwable){
        // Checked before `IOException` because protobuf's `InvalidProtocolBufferException` is a
        // subclass of it; this branch maps to `DEF_ERROR_CODE`.
        if(throwable instanceof InvalidProtocolBufferException){
            return BaseAppErrorCode.DEF_ERROR_CODE;
        }else if(throwable instanceof IOException){
            return BaseAppErrorCode.IO_ERROR_CODE;
        }else if(throwable instanceof CommonError){
            return ((CommonError) throwable).errorCode;
        }

        return BaseAppErrorCode.DEF_ERROR_CODE;
    }

    @Override
    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String getErrorMessage() {
        return message;
    }
}
