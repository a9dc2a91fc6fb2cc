/*
 * Holds relative server API paths for recharge creation, subscription, product lookup and
 * per-store purchase notifications. Each path starts with a slash and has no host.
 */
package com.talvilin.commonpay.config;

public class PayUrl {
    /**
     * These fields are static but not final, so any code can reassign a path at runtime and change
     * it for every later reader.
     */
    public static String g_checkUrlRecharge = "/api/recharge/create";
    public static String g_checkUrlRechargeSub = "/api/recharge/create/sub";
    public static String g_checkUrlGetProduct = "/api/recharge/create/getProduct";

    /**
     * One notify path per store, each differing only in its last segment.
     */
    public static String g_checkUrlGGnotify = "/api/recharge/notify/google";
    public static String g_checkUrlSSnotify = "/api/recharge/notify/samsung";
    public static String g_checkUrlMPnotify = "/api/recharge/notify/miPay";
    public static String g_checkUrlHWnotify = "/api/recharge/notify/huaweiPay";

}
