package cn.com.obmenix.pdk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.com.obmenix.pdk";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "pstore";
  public static final int VERSION_CODE = 204008;
  public static final String VERSION_NAME = "2.4.8";
  public static final String PLATFORM_ID = "cn.com.obmenix.pstore";
  public static final String AUTHORITY = "cn.com.obmenix.pstore.provider";
}
