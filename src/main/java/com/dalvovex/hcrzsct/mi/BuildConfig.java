package com.dalvovex.hcrzsct.mi;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dalvovex.hcrzsct.mi";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1720;
  public static final String VERSION_NAME = "17.2.0";
}
