package com.branomex.fanqiedl;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.branomex.fanqiedl";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 58;
    public static final String VERSION_NAME = "1.5.5";
}
