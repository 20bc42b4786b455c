package com.obdatec.zhujianyun;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.obdatec.zhujianyun";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "guanwang";
  public static final int VERSION_CODE = 15;
  public static final String VERSION_NAME = "2.3.3";

  public static final boolean LOG_DEBUG = Boolean.parseBoolean("false");
}
