/*
 * Wraps an SDKErr in a throwable that can also carry a common error code and message, a service
 * error code and an extra string, each filled later through its setter. getError turns any
 * Throwable into one of these. getErrorCode and getErrorMessage report from the wrapped SDKErr,
 * and toJson serializes the whole object with Gson.
 */
package com.talvilin.commonsdk.error;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.talvilin.commonsdk.config.SDKErr;
import com.solvevex.baseLibrary.error.AppBaseError;
import com.solvevex.baseLibrary.utils.PrintUtils;

/**
 * 内容：SDKError类型，继承自AppBaseError，由处理内部/服务器错误信息
 * 1.内部错误包括 client内部错误
 * 2.服务器错误  服务器返回错误状态或数据
 */
public class CommonSdkError extends AppBaseError
{

    private static final String TAG = "CommonSdkError";
    private SDKErr sdkErr;

    /**
     * -1 marks a code that no setter has supplied yet, and serviceErrorCode uses the same default.
     */
    private int commonErrorCode = -1;
    private int serviceErrorCode = -1;
    private String commonErrorMsg;
    private String ext;

    /**
     * err must not be null, because getErrorCode and getErrorMessage read it without a check.
     */
    public CommonSdkError(SDKErr err)
    {
        this.sdkErr = err;
    }

    public static CommonSdkError getError(SDKErr err)
    {
        return new CommonSdkError(err);
    }


    /**
     * A JsonParseException becomes SDK_PHP_MSG_ERROR. An existing CommonSdkError comes back as the
     * same instance, keeping its codes and message. Anything else, including null, becomes
     * SDK_ERR.
     */
    public static CommonSdkError getError(Throwable e)
    {
        PrintUtils.printStackTrace(TAG);
        if (e instanceof JsonParseException)
        {
            return new CommonSdkError(SDKErr.SDK_PHP_MSG_ERROR);
        } else if (e instanceof CommonSdkError)
        {
            return (CommonSdkError) e;
        }
        return new CommonSdkError(SDKErr.SDK_ERR);
    }

    public int getCommonErrorCode()
    {
        return commonErrorCode;
    }

    public String getCommonErrorMsg()
    {
        return commonErrorMsg;
    }

    @Override
    public int getErrorCode()
    {
        return sdkErr.getCode();
    }

    @Override
    public String getErrorMessage()
    {
        // If no common message was set, the result is the SDKErr text followed by "  comErr:null",
        // because string concatenation prints null as text.
        return sdkErr.getMsg() + "  comErr:" + getCommonErrorMsg();
    }

    public String getExt()
    {
        return ext;
    }

    public int getServiceErrorCode()
    {
        return serviceErrorCode;
    }

    public void setCommonErrorCode(int commonErrorCode)
    {
        this.commonErrorCode = commonErrorCode;
    }


    public void setCommonErrorMsg(String commonErrorMsg)
    {
        this.commonErrorMsg = commonErrorMsg;
    }

    public void setExt(String ext)
    {
        this.ext = ext;
    }

    public void setServiceErrorCode(int serviceErrorCode)
    {
        this.serviceErrorCode = serviceErrorCode;
    }

    public String toJson()
    {
        return new Gson().toJson(this);
    }

    @Override
    public String toString()
    {
        return "CommonSdkError{" +
                "sdkErr=" + sdkErr +
                ", commonErrorMsg='" + commonErrorMsg + '\'' +
                ", commonErrorCode=" + commonErrorCode +
                '}' + super.getMessage();
    }
}
