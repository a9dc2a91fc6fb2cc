/*
 * Request payload adding one URL string to the inherited request fields.
 */
package com.talvilin.commonsdk.data;

public class GetUrlData extends ServiceRequestBase {
    //请求url
    public String url;
}
