/*
 * Request body for a payment notification; it adds the purchase JSON, its signature, the amount
 * and a payment code to the fields inherited from ReqPayBaseData.
 */
package com.talvilin.paygoogle;

import com.talvilin.commonpay.data.ReqPayBaseData;

public class ReqGooglePayNotify extends ReqPayBaseData
{
    public String json_data;
    public String signature;
    public float payment;
    public String payment_code;

    @Override
    public String toString()
    {
        // Also includes the inherited fields, such as app_id, token and timestamp, in the string.
        return "ReqGooglePayNotify{" +
                "json_data='" + json_data + '\'' +
                ", signature='" + signature + '\'' +
                ", payment=" + payment +
                ", payment_code='" + payment_code + '\'' +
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
