/*
 * Gives v1 error codes as enum constants. Most constants take their number from the v2 SDKErr
 * constant of the same name when the enum class initialises. Value() returns that number.
 */
package com.talvilin.sdk.sdkcommon.util;

import com.talvilin.commonsdk.config.SDKErr;

/**
 * v1 error codes (the code field of SDKErrMsgInfo). Names the v2 SDKErr also has take its codes;
 * AIHelp init and the guest codes have no v2 twin and take free numbers.
 */
public enum SDKErrCodeEnum {
    /**
     * Each getCode call runs once, when SDKErrCodeEnum initialises.
     */
    NONE(SDKErr.NONE.getCode()),
    SDK_PHP_MSG_ERROR(SDKErr.SDK_PHP_MSG_ERROR.getCode()),
    External_Save(SDKErr.External_Save.getCode()),
    External_Load(SDKErr.External_Load.getCode()),
    /**
     * A literal number, not taken from SDKErr.
     */
    AIHELP_INIT(13),
    GOOGLE_PARMS_ERR(SDKErr.GOOGLE_PARMS_ERR.getCode()),
    GOOGLE_GET_PRODUCT_ERR(SDKErr.GOOGLE_GET_PRODUCT_ERR.getCode()),
    GOOGLE_SERVICE_SUPPORT_ERR(SDKErr.GOOGLE_SERVICE_SUPPORT_ERR.getCode()),
    GOOGLE_PAY_ERR(SDKErr.GOOGLE_PAY_ERR.getCode()),
    GOOGLE_PAY_Notify_ERR(SDKErr.GOOGLE_PAY_Notify_ERR.getCode()),
    FACEBOOK_PAY_NO_SUPPORT(SDKErr.FACEBOOK_PAY_NO_SUPPORT.getCode()),
    FACEBOOK_PAY_PRODUCT_NO_SUPPORT(SDKErr.FACEBOOK_PAY_PRODUCT_NO_SUPPORT.getCode()),
    /**
     * The guest constants use literal numbers in a block of their own.
     */
    GUEST_LOGIN(9001),
    GUEST_LOGOUT_NO_SUPPORT(9002),
    GUEST_PAY_NO_SUPPORT(9003),
    GUEST_GET_PRODUCT_NO_SUPPORT(9004);

    /**
     * The code that Value() returns.
     */
    private final int value;

    SDKErrCodeEnum(int value) {
        this.value = value;
    }

    public int Value() {
        return value;
    }
}
