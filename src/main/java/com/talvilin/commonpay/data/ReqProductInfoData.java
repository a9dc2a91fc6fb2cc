/*
 * Requests product information, adding only pay_type to the inherited request fields; toString
 * prints pay_type first, then the inherited ones.
 */
package com.talvilin.commonpay.data;

public class ReqProductInfoData extends ReqPayBaseData  {

    public String pay_type;

    @Override
    public String toString() {
        return "ReqProductInfoData{" +
                "pay_type='" + pay_type + '\'' +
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
