package com.talvilin.commonpay;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.talvilin.commonpay";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.1.1.211129";
  public static final String BuildPlugin = "Unity";
  public static final String PluginConfigDef = "Def";
  public static final String PluginConfigUnity = "Unity";
}
