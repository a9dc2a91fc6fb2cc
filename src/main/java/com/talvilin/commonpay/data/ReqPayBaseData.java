package com.talvilin.commonpay.data;

import com.talvilin.commonsdk.data.ServiceRequestBase;

/**
 * 支付请求的通用基类
 */
public class ReqPayBaseData extends ServiceRequestBase {

}
