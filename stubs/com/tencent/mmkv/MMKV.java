/* Stand-in for MMKV (com.tencent.mmkv): the real store needs a native library that only loads on
 * Android, so this one keeps each MMKV instance in a platform SharedPreferences file. */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MMKV {

    private static final String DEFAULT_ID = "mmkv.default";
    private static final Map<String, MMKV> INSTANCES = new HashMap<>();
    private static Context appContext;

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Keeps the application context; returns the folder the stores live in. */
    public static String initialize(Context context) {
        Context app = context.getApplicationContext();
        synchronized (INSTANCES) {
            // A new application (a new process) opens its stores anew.
            if (appContext != (app != null ? app : context)) {
                INSTANCES.clear();
            }
            appContext = app != null ? app : context;
        }
        // Real MMKV returns its own root folder, files/mmkv by default, while this stub returns
        // the app's shared_prefs folder, where each store is a SharedPreferences file.
        return new File(appContext.getFilesDir().getParentFile(), "shared_prefs").getAbsolutePath();
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID);
    }

    public static MMKV mmkvWithID(String id) {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        synchronized (INSTANCES) {
            MMKV kv = INSTANCES.get(id);
            if (kv == null) {
                kv = new MMKV(appContext.getSharedPreferences(id, Context.MODE_PRIVATE));
                INSTANCES.put(id, kv);
            }
            return kv;
        }
    }

    public boolean encode(String key, String value) {
        prefs.edit().putString(key, value).apply();
        // This stub always returns true, while MMKV reports whether its write succeeded; apply()
        // saves to disk in the background, while MMKV writes into its memory-mapped file at once.
        return true;
    }

    public boolean encode(String key, int value) {
        prefs.edit().putInt(key, value).apply();
        return true;
    }

    public boolean encode(String key, long value) {
        prefs.edit().putLong(key, value).apply();
        return true;
    }

    public boolean encode(String key, float value) {
        prefs.edit().putFloat(key, value).apply();
        return true;
    }

    public boolean encode(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
        return true;
    }

    public boolean encode(String key, Set<String> value) {
        prefs.edit().putStringSet(key, value).apply();
        return true;
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        try {
            return prefs.getString(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public int decodeInt(String key) {
        return decodeInt(key, 0);
    }

    public int decodeInt(String key, int defaultValue) {
        try {
            return prefs.getInt(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public long decodeLong(String key, long defaultValue) {
        try {
            return prefs.getLong(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public float decodeFloat(String key, float defaultValue) {
        try {
            return prefs.getFloat(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        try {
            return prefs.getBoolean(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        try {
            return prefs.getStringSet(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public void removeValueForKey(String key) {
        prefs.edit().remove(key).apply();
    }

    public boolean containsKey(String key) {
        return prefs.contains(key);
    }

    public void clearAll() {
        prefs.edit().clear().apply();
    }
}
