/*
 * Gives the v1 error kinds, each with a fixed number that Value() returns.
 */
package com.talvilin.sdk.sdkcommon.util;

/**
 * Kind of a v1 error (the err field of SDKErrMsgInfo); the detail is in SDKErrCodeEnum (code).
 */
public enum SDKErrEnum {
    NONE(0),
    SDK_ERR(1),
    FACEBOOK_ERR(2),
    GOOGLE_ERR(3),
    SERVER_LOGIN_ERR(4),
    SERVER_PAY_ERR(5);

    private final int value;

    SDKErrEnum(int value) {
        this.value = value;
    }

    public int Value() {
        return value;
    }
}
