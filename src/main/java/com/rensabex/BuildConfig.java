package com.rensabex;

public final class BuildConfig {
  // Fields from build type: release
  public static final String APPLICATION_ID = "com.rensabex";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 43;

  public static final String VERSION_NAME = "2.30";

  public static final boolean DEBUG = false;

  // Fields from product flavor: mainFlavor
  public static final String FLAVOR = "mainFlavor";
}
