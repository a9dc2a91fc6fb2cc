// Stand-in for the Alipay payment call (com.alipay.sdk.app.PayTask). No Alipay can be reached:
// a payment answers resultStatus 6001 (user cancelled) unless a test set
// standin.billing.BillingStandIn paid, then 9000.
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import standin.billing.BillingStandIn;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /**
     * Answers only 9000 or 6001 and shows nothing, ignoring the activity and the loading flag.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        boolean paid = BillingStandIn.isPaid();
        Log.i("PayTask", "payV2 " + orderInfo + (paid ? " paid" : " cancelled"));
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("result", paid ? "{\"order_info\":\"" + orderInfo + "\"}" : "");
        result.put("memo", paid ? "" : "user cancelled");
        return result;
    }
}
