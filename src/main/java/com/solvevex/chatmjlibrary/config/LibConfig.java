/*
 * Holds the SDK version string as a compile-time constant.
 */
package com.solvevex.chatmjlibrary.config;

public class LibConfig {
    //配置sdk版本号
    public static final String SDK_VERSION = "1.0";
}
