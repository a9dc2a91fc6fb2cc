/*
 * Carries the details of one payment request: server, role, callback, product, price and order
 * fields, on top of the request fields inherited through ReqPayBaseData.
 */
package com.talvilin.commonpay.data;

public class ReqPayInfoData extends ReqPayBaseData {

    public String server_id;
    public String platfrom_region;  // 地区
    public String role_id;
    public String callback_id;
    public String callback_url;
    public String extension;
    public String pay_type;

    public String sdk_pay_id;
    public String product_id;
    public String app_order_id;
    public String product_name;
    /**
     * A primitive float, so it is 0.0 when never set and prints without quotes, while unset String
     * fields print as null inside quotes.
     */
    public float amount;      // 价格
    public String amount_type; // 币种

    @Override
    public String toString() {
        // Builds a one-line dump of the fields declared here, then the inherited request fields
        // such as app_id, token and timestamp; strings are quoted, numbers are not.
        return "ReqPayInfoData{" +
                "server_id='" + server_id + '\'' +
                ", platfrom_region='" + platfrom_region + '\'' +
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
