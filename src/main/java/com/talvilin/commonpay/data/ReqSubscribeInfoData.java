/*
 * Extends the payment request with oldSku and oldSkuToken, so it carries the same fields as
 * ReqPayInfoData plus these two.
 */
package com.talvilin.commonpay.data;

public class ReqSubscribeInfoData extends ReqPayInfoData {

    /**
     * Both stay null until the caller sets them, and are the only fields this class adds.
     */
    public String oldSku;
    public String oldSkuToken;

    @Override
    public String toString() {
        // Prints this class's two fields first, then the fields from ReqPayInfoData and the base
        // request, spelled out here rather than through the parent's toString.
        return "ReqSubscribeInfoData{" +
                "oldSku='" + oldSku + '\'' +
                ", oldSkuToken='" + oldSkuToken + '\'' +
                ", server_id='" + server_id + '\'' +
                ", role_id='" + role_id + '\'' +
                ", callback_id='" + callback_id + '\'' +
                ", callback_url='" + callback_url + '\'' +
                ", extension='" + extension + '\'' +
                ", pay_type='" + pay_type + '\'' +
                ", sdk_pay_id='" + sdk_pay_id + '\'' +
                ", product_id='" + product_id + '\'' +
                ", app_order_id='" + app_order_id + '\'' +
                ", product_name='" + product_name + '\'' +
                ", amount=" + amount +
                ", amount_type='" + amount_type + '\'' +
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
