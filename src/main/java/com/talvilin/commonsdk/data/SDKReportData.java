/*
 * Report payload adding one step string to the BaseReportData fields.
 */
package com.talvilin.commonsdk.data;

public class SDKReportData extends BaseReportData {

    /**
     * 上报的sdk step
     */
    public String step;
}
