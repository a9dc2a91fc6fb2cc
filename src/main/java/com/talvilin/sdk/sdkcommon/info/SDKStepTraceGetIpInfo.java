/*
 * ip defaults to "", so it never converts to the text "null".
 */
package com.talvilin.sdk.sdkcommon.info;

public class SDKStepTraceGetIpInfo extends SDKBaseInfo {
    public String ip = "";
}
