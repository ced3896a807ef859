package app.config;

/**
 * These are compile-time constants that get inlined into callers, so changing one means rebuilding
 * every class that reads it.
 */
public final class AppConfig {
    public static final String VERSION_NAME = "1.1.1";
    public static final int VERSION_CODE = 6;
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.example.musicservice";
    public static final String FLAVOR_TIER = "Pro";
    public static final String FLAVOR = "CNPro";
    public static final String REGION = "CN";

    // Endpoints
    public static final String ADMIN_BASE_URL = "https://admin.music-service.example/";
    /**
     * Relative paths end in a slash so they can be joined onto a base URL.
     */
    public static final String ADMIN_PATH = "pianohub/prod/";
    public static final String PROD_BUCKET = "prod-piano/";
    public static final String CDN_BASE_URL = "https://cdn.music-service.example/";
    public static final String LOG_BUCKET = "piano-log-prod/";

    public static final String LANGUAGE = "zh";
    public static final boolean ANALYTICS_ENABLED = false;
}
