/*
 * Init request data; reflection maps each field by its exact name.
 */
package com.talvilin.sdk.sdkcommon.info;

public class SDKInitInfo extends SDKBaseInfo{
    public String app_id;
    public String platform_id;
    public String game_id;
    public String chanle;
}
