package com.talvilin.eventcomon;

import com.talvilin.commonsdk.BasePlatform;
import com.talvilin.eventcomon.data.EventReportADRevenueInfo;
import com.talvilin.eventcomon.data.EventReportInfo;
import com.talvilin.eventcomon.data.EventReportPurchaseInfo;

/**
 * Contract for event platforms; EventSdk routes each report to one implementation by channel.
 */
public abstract class EventBasePlatform extends BasePlatform {

    //事件上报
    public abstract void eventReport(EventReportInfo info);

    //事件收入上报
    public abstract void eventReportPurchase(EventReportPurchaseInfo info);

    //广告收益上报; a platform that reports none keeps this empty one
    public void eventReportADRevenue(EventReportADRevenueInfo info) {
    }
}
