/*
 * Carries the outcome of a payment call: two order identifiers, an order id, a payment code and
 * method, and the token of an earlier SKU. These sit on top of the status fields result, code,
 * msg, timestamp and err inherited from ServiceResult. PayUnityMsgManager receives instances in
 * listener callbacks and usually serializes them with Gson. Gson uses the field names as JSON keys
 * by default, so renaming a field changes the payload the receiver sees. A nested builder collects
 * five of the fields and copies them into a new instance when build() is called.
 */
package com.talvilin.commonpay.data;

import com.talvilin.commonsdk.data.ServiceResult;

public class PayResultData extends ServiceResult {
    private String oldSkuToken;
    private String mj_order_id;
    private String app_order_Id;
    private String payment_code;
    private String orderId;
    private String payment;

    // Getters

    public String getApp_order_Id() {
        return app_order_Id;
    }

    public String getMj_order_id() {
        return mj_order_id;
    }

    public String getOldSkuToken() {
        return oldSkuToken;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPayment() {
        return payment;
    }

    public String getPayment_code() {
        return payment_code;
    }

    // setters

    public void setApp_order_Id(String app_order_Id) {
        this.app_order_Id = app_order_Id;
    }

    public void setMj_order_id(String mj_order_id) {
        this.mj_order_id = mj_order_id;
    }

    public void setOldSkuToken(String oldSkuToken) {
        this.oldSkuToken = oldSkuToken;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public void setPayment_code(String payment_code) {
        this.payment_code = payment_code;
    }

    /**
     * Gson serialization does not go through this method; it only produces readable text for logs
     * and debugging.
     */
    @Override
    public String toString() {
        return "PayResultData{" +
                "mj_order_id='" + mj_order_id + '\'' +
                ", app_order_Id='" + app_order_Id + '\'' +
                ", payment_code='" + payment_code + '\'' +
                ", payment='" + payment + '\'' +
                ", oldSkuToken='" + oldSkuToken + '\'' +
                ", result=" + result +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                ", timestamp=" + timestamp +
                ", err=" + err +
                '}';
    }

    /**
     * The builder holds its own copies of five fields and is reusable. Calling build() twice
     * yields two separate objects with the same values.
     */
    public static final class PayResultDataBuilder {
        private String mj_order_id;
        private String app_order_Id;
        private String payment_code;
        private String oldSkuToken;
        private String payment;

        /**
         * Static entry point that starts a fluent chain, for example
         * aPayResultData().withPayment(p).build().
         */
        public static PayResultDataBuilder aPayResultData() {
            return new PayResultDataBuilder();
        }

        /**
         * Only the five builder fields are copied. orderId and the inherited status fields are not
         * set here, so they keep their defaults until they are set on the returned object.
         */
        public PayResultData build() {
            final PayResultData payResultData = new PayResultData();
            payResultData.setMj_order_id(mj_order_id);
            payResultData.setApp_order_Id(app_order_Id);
            payResultData.setPayment_code(payment_code);
            payResultData.setPayment(payment);
            payResultData.setOldSkuToken(oldSkuToken);
            return payResultData;
        }

        /**
         * Each with method stores its value and returns this so calls can be chained in any order.
         * A later call for the same field overwrites an earlier one.
         */
        public PayResultDataBuilder withApp_order_Id(String app_order_Id) {
            this.app_order_Id = app_order_Id;
            return this;
        }

        public PayResultDataBuilder withMj_order_id(String mj_order_id) {
            this.mj_order_id = mj_order_id;
            return this;
        }

        public PayResultDataBuilder withOldSkuToken(String oldSkuToken) {
            this.oldSkuToken = oldSkuToken;
            return this;
        }

        public PayResultDataBuilder withPayment(String payment) {
            this.payment = payment;
            return this;
        }

        public PayResultDataBuilder withPayment_code(String payment_code) {
            this.payment_code = payment_code;
            return this;
        }
    }
}
