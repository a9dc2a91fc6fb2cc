/*
 * Holds one ad impression's revenue, currency code, ad network and ad format on top of the
 * inherited report fields. toString prints all six fields on one line, including the inherited key
 * and chanle.
 */
package com.talvilin.eventcomon.data;

/**
 * 广告收益上报信息: one ad impression's revenue, as the platforms' eventReportADRevenue report it.
 */
public class EventReportADRevenueInfo extends EventReportInfo {
    //收益金额
    public double revenue;
    //货币代码 (ISO 4217)
    public String currencyCode;
    //广告网络
    public String networkName;
    //广告类型
    public String adFormat;

    @Override
    public String toString() {
        return "EventReportADRevenueInfo{" +
                "revenue=" + revenue +
                ", currencyCode='" + currencyCode + '\'' +
                ", networkName='" + networkName + '\'' +
                ", adFormat='" + adFormat + '\'' +
                ", key='" + key + '\'' +
                ", chanle=" + chanle +
                '}';
    }
}
