/*
 * Holds the library's SDK version string as one shared constant.
 */
package com.talvilin.buddy.config;

public class LibConfig {
    /**
     * sdk版本号
     */
    public static final String SDK_VERSION = "1.0";
}
