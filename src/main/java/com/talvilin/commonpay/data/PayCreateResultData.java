/*
 * Holds the result of creating a payment order, adding order, signature, SKU and extension fields
 * to the fields inherited from PayResultData.
 */
package com.talvilin.commonpay.data;

public class PayCreateResultData extends PayResultData {

    public String extension;
    public String order_id;
    public String pay_sign;
    public String sku_id;
    /**
     * Typed as Object, so toString prints it through its own toString, without the quotes placed
     * around the String fields.
     */
    public Object pay_sign_data;


    @Override
    public String toString() {
        return "PayCreateResultData{" +
                "order_id='" + order_id + '\'' +
                ", pay_sign='" + pay_sign + '\'' +
                ", sku_id='" + sku_id + '\'' +
                ", pay_sign_data=" + pay_sign_data +
                ", extension='" + extension + '\'' +
                ", result=" + result +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                ", timestamp=" + timestamp +
                ", err=" + err +
                '}';
    }
}
