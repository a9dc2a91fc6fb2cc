/*
 * Request data for cancelling a subscription. It adds a SKU id and a package name to the base
 * fields. Gson fills these public fields from JSON, so the JSON keys must match sku_id and
 * PackageName exactly, including case.
 */
package com.talvilin.commonpay.data;

/**
 * 取消订阅的请求数据
 */

public class ReqCancelSubscribelData extends ReqPayBaseData {
    public String sku_id;
    public String PackageName;
    @Override
    public String toString() {
        return "ReqCancelSubscribelData{" +
                "sku_id='" + sku_id + '\'' +
                ", PackageName='" + PackageName + '\'' +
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
