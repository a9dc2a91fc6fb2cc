/*
 * Supplies v1 time stamps from AppTimeUtil through a stateless singleton.
 */
package com.talvilin.sdk.sdkcommon.util;

import com.talvilin.commonsdk.util.AppTimeUtil;

/**
 * Time stamps for v1 requests and reports: the server-corrected clock that AppTimeUtil keeps.
 */
public class SDKSystemTimeAction {
    private static final SDKSystemTimeAction INSTANCE = new SDKSystemTimeAction();

    public static SDKSystemTimeAction GetInstance() {
        return INSTANCE;
    }

    /**
     * Seconds since the epoch.
     */
    public int GetTimeStamp() {
        // Returns AppTimeUtil.getTime unchanged, as an int count of seconds.
        return AppTimeUtil.getTime();
    }
}
