/*
 * Plain holder of three identifier strings, each null until assigned.
 */
package com.talvilin.commonsdk.config;

public class SDKInitInfo {
    public String app_id;
    public String game_id;
    public String user_id;
}
