package app.utils;

import androidx.annotation.Nullable;

import com.tencent.mmkv.MMKV;

/**
 * The app's one key-value store, kept in MMKV's default instance. Every form its callers use,
 * INSTANCE, getInstance(), Companion, UserPrefs and getMMKV(), reaches this same store.
 */
public final class PreferenceUtils {
    public static final PreferenceUtils INSTANCE = new PreferenceUtils();
    public static final Companion Companion = new Companion();
    public static final UserPrefs UserPrefs = new UserPrefs();

    private PreferenceUtils() {
    }

    public static PreferenceUtils getInstance() {
        return INSTANCE;
    }

    public PreferenceUtils getMMKV() {
        return this;
    }

    private MMKV mmkv() {
        return MMKV.defaultMMKV();
    }

    @Nullable
    public String getString(String key) {
        return mmkv().decodeString(key);
    }

    @Nullable
    public String getString(String key, @Nullable String defaultValue) {
        return mmkv().decodeString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return mmkv().decodeInt(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return mmkv().decodeBool(key, defaultValue);
    }

    public void putString(String key, @Nullable String value) {
        if (value == null) {
            remove(key);
        } else {
            mmkv().encode(key, value);
        }
    }

    public void putInt(String key, int value) {
        mmkv().encode(key, value);
    }

    public void putBoolean(String key, boolean value) {
        mmkv().encode(key, value);
    }

    /** Stores a String, Integer or Boolean under its own type; any other value as its text. */
    public void put(String key, @Nullable Object value) {
        if (value instanceof Boolean) {
            putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            putInt(key, (Integer) value);
        } else {
            putString(key, value == null ? null : value.toString());
        }
    }

    public void remove(String key) {
        mmkv().removeValueForKey(key);
    }

    public static final class Companion {
        private Companion() {
        }

        public PreferenceUtils getInstance() {
            return INSTANCE;
        }
    }

    /** The user's settings; the same store under the name some callers use. */
    public static final class UserPrefs {
        private UserPrefs() {
        }

        public PreferenceUtils getInstance() {
            return INSTANCE;
        }

        public PreferenceUtils getPrefs() {
            return INSTANCE;
        }
    }
}
