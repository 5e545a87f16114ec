package com.quatevia.justradio;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.quatevia.justradio";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "playstore";
  public static final int VERSION_CODE = 66;
  public static final String VERSION_NAME = "3.1.0";
}
