/*
 * Adds a purchase amount and a currency code to an event report.
 */
package com.talvilin.eventcomon.data;

public class EventReportPurchaseInfo extends EventReportInfo {
    //付费的金额数量
    public double purchaseAmountValue;
    //付费类型
    public String currencyValue;
}
