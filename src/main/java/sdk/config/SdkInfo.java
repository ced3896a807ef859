/*
 * Compile-time constants describing the build: its type, commit, debug switch, package, name and
 * version strings.
 */
package sdk.config;

public final class SdkInfo {
    public static final String BUILD_TYPE = "release";
    public static final String COMMIT_ID = "ff802f9-clean";
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.alipay.sdk";
    public static final String SDK_NAME = "alipaySdk";
    public static final String SDK_VERSION = "h.a.3.8.33";
    public static final String VERSION_NAME = "15.8.33";
}
