package com.ralderel;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "pl.selvario.mylbpro";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "selvario";
  public static final int VERSION_CODE = 610;
  public static final String VERSION_NAME = "6.4";
  public static final String YT_KEY = "YOUR_YT_API_KEY";
  public static final String MAPS_API_KEY = "YOUR_MAPS_API_KEY";
  public static final boolean SEND_CRASHES = true;
}
