/*
 * Carries one event report: a key naming the event and a value string, added to the request fields
 * inherited from ServiceRequestBase.
 */
package com.talvilin.eventcomon.data;

import com.talvilin.commonsdk.data.ServiceRequestBase;

/**
 * 基础上报信息
 */
public class EventReportInfo extends ServiceRequestBase {
    public String key;
    public String value;

    /**
     * Prints the inherited request fields next to key and value, so a logged request shows
     * everything.
     */
    @Override
    public String toString() {
        return "EventReportInfo{" +
                "key='" + key + '\'' +
                ", value='" + value + '\'' +
                ", app_id='" + app_id + '\'' +
                ", ip='" + ip + '\'' +
                ", token='" + token + '\'' +
                ", sdkext='" + sdkext + '\'' +
                ", timestamp=" + timestamp +
                ", msgId=" + msgId +
                ", chanle=" + chanle +
                '}';
    }
}
