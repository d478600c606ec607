package com.belterel.ihouseerpa;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";

  public static final String APPLICATION_ID = "com.belterel.ihouseerpa";

  public static final int VERSION_CODE = 4;

  public static final String VERSION_NAME = "1.4.0";

  public static final Boolean ENVIRONMENT = false;
}
