/*
 * Account result; JsonString2Object fills each field from the JSON key of the same name.
 */
package com.talvilin.sdk.sdkcommon.info;

public class SDKReturnAccountInfo extends SDKBaseInfo{
    public String account_token;
    public String account_type;
}
