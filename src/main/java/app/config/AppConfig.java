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

    /**
     * The one setting that points every host at another server, e.g. http://127.0.0.1:8080/; read
     * once from the system property miaoyinyue.host. Unset, the endpoints above are used.
     */
    private static final String HOST = System.getProperty("miaoyinyue.host");

    public static final AppConfig INSTANCE = new AppConfig();
    public static final Companion Companion = new Companion();

    public static boolean isProVersion() {
        return "Pro".equals(FLAVOR_TIER);
    }

    public boolean isDebug() {
        return DEBUG;
    }

    public boolean isLogEnabled() {
        return DEBUG;
    }

    /** The test flavour runs against the pre-release pages. */
    public boolean isTest() {
        return "Test".equals(FLAVOR_TIER);
    }

    public boolean isPre() {
        return isTest();
    }

    public boolean isEnglish() {
        return "en".equals(LANGUAGE);
    }

    public String getLanguage() {
        return LANGUAGE;
    }

    public String getChannel() {
        return FLAVOR;
    }

    public String getVersionName() {
        return VERSION_NAME;
    }

    public String getAppVersion() {
        return VERSION_NAME;
    }

    public int getVersionCode() {
        return VERSION_CODE;
    }

    /** The site that serves the policy pages. */
    public String getBaseUrl() {
        return HOST != null ? HOST : ADMIN_BASE_URL;
    }

    /** The API of the app's server. */
    public String getApiUrl() {
        return getBaseUrl() + ADMIN_PATH;
    }

    /** The H5 pages: lessons, practice, songs and payment live in one page with hash routes. */
    public String getH5BaseUrl() {
        return (HOST != null ? HOST : CDN_BASE_URL) + PROD_BUCKET;
    }

    public String getSongsUrl() {
        return getH5BaseUrl() + "index.html";
    }

    public String getPracticeUrl() {
        return getH5BaseUrl() + "index.html";
    }

    public static final class Companion {
        private Companion() {
        }

        public boolean isEnglish() {
            return INSTANCE.isEnglish();
        }

        public boolean isOverseas() {
            return !"CN".equals(REGION);
        }
    }
}
