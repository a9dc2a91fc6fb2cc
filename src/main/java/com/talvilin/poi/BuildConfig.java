package com.talvilin.poi;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.talvilin.poi";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 2070006;
  public static final String VERSION_NAME = "2.7.0.6";
}
