/*
 * An error with a fixed `FILE_ERROR_CODE` whose message is read from `BassErrorCode` on each call,
 * so the text follows the current language.
 */
package com.solvevex.commonLibrary.error;

import com.solvevex.baseLibrary.error.AppBaseError;
import com.solvevex.commonLibrary.error.BassErrorCode.BaseAppErrorCode;

public class FileError extends AppBaseError {

    @Override
    public int getErrorCode() {
        return BaseAppErrorCode.FILE_ERROR_CODE;
    }

    @Override
    public String getErrorMessage() {
        return BassErrorCode.getCodeMessage(BaseAppErrorCode.FILE_ERROR_CODE);
    }
}
