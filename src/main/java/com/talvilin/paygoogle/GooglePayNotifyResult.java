/*
 * Result type for payment notifications; it adds nothing to PayResultData.
 */
package com.talvilin.paygoogle;

import com.talvilin.commonpay.data.PayResultData;

public class GooglePayNotifyResult extends PayResultData
{
}
