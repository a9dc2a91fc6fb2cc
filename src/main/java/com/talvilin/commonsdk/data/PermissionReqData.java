/*
 * Extends SDKBaseData directly, so it lacks the app_id, ip and token request fields.
 */
package com.talvilin.commonsdk.data;

public class PermissionReqData extends SDKBaseData {
    public String permissions;
}
