package com.solvevex.commonLibrary;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  @Deprecated
  public static final String APPLICATION_ID = "com.solvevex.commonLibrary";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String LIBRARY_PACKAGE_NAME = "com.solvevex.commonLibrary";
  public static final String FLAVOR = "";

  public static final String BuildModule = "POI";
  public static final String BuildModuleConfigCOE = "COE";
  public static final String BuildModuleConfigPOI = "POI";
}
