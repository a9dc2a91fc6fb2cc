/*
 * Plain data holder for a Google payment request, extending SDKBaseInfo with product, server,
 * role, callback and extension fields.
 */
package com.talvilin.sdk.sdkgoogle.info;

import com.talvilin.sdk.sdkcommon.info.SDKBaseInfo;

public class SDKRequestPayInfoGoogle extends SDKBaseInfo {
    public String token;

    public String product_id;

    public String callback_url;
    public String app_id;
    public String server_id;

    public String pay_type;

    public String callback_id;

    public String extension;
    public String sdk_pay_id;
    public String role_id;
    /**
     * Paired with oldSkuToken; both stay null unless a caller sets them.
     */
    public String oldSku;
    public String oldSkuToken;
}
