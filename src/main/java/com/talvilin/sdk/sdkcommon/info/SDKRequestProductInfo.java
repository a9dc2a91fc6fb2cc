/*
 * token defaults to "", so GetHttpPrams gives empty text rather than "null".
 */
package com.talvilin.sdk.sdkcommon.info;

public class SDKRequestProductInfo extends SDKBaseInfo{
    public String app_id;
    public String token = "";
    public String pay_type;
}
