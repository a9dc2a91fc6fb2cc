/*
 * Its String timestamp shadows the inherited int one; reflection sees both fields.
 */
package com.talvilin.sdk.sdkcommon.info;

public class SDKStepTraceHeartReportInfo extends SDKBaseInfo {
    public String game_id;
    public String platform_id;
    public String timestamp;
}
