package com.dorlatra.theupsidedowntoolbox;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dorlatra.theupsidedowntoolbox";
  public static final int VERSION_CODE = 24;
  public static final String VERSION_NAME = "1.24";
  public static final String BUILD_TYPE = "release";
}
