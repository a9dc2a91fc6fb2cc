/*
 * Third-party login request holding only the channel field beside the inherited ones.
 */
package com.talvilin.sdk.sdkcommon.info;

public class SDKRequestLoginThirdInfo extends SDKBaseInfo{
    public String chanle;
}
