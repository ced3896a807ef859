/*
 * Fixed build and service values; DEBUG and the version fields are compile-time constants inlined
 * where they are used.
 */
package openid;

public final class OpenIdConstants {
    public static final boolean DEBUG = false;
    public static final String VERSION_NAME = "1.0";
    public static final int VERSION_CODE = 1;
    public static final String BUILD_TYPE = "release";
    public static final String EMPTY_STRING = "";
    public static final String SERVICE_PACKAGE = "com.alibaba.openid";
}
