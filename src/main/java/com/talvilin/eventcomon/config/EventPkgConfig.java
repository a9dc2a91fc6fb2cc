/*
 * Holds fully qualified class names of the AppsFlyer, Google and Facebook event adapters as string
 * constants.
 */
package com.talvilin.eventcomon.config;

/**
 * File: EventPkgConfig
 */
public interface EventPkgConfig {
    String AppsFlyer = "com.talvilin.eventappsflyer.EventAppsFlyer";
    String Google = "com.talvilin.eventgoogle.EvenGoogle";
    String Facebook = "com.talvilin.eventfacebook.EventFacebook";
}
