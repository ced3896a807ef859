package device;

import java.util.concurrent.ConcurrentHashMap;

public final class TimedCache {
    /**
     * 24 h = 86,400,000 ms.
     */
    private static final long EXPIRATION_MS = 24 * 60 * 60 * 1000L;
    public static final ConcurrentHashMap<String, CacheEntry> entries = new ConcurrentHashMap<>();
    public static final class CacheEntry {
        public String value;
        public long ttlMillis;
        public long timestamp;
    }
    public static String getCached(String key) {
        ConcurrentHashMap<String, CacheEntry> cacheMap = entries;
        if (cacheMap == null) {
            return null;
        }
        CacheEntry entry = cacheMap.get(key);
        if (entry == null) {
            return null;
        }
        long currentTime = System.currentTimeMillis();
        // An entry written at t=0 is valid until t=86,399,999 and expires at t=86,400,000.
        boolean valid = (currentTime - entry.timestamp) < entry.ttlMillis;
        if (valid && entry.value != null) {
            return entry.value;
        } else {
            // Expired or null-valued entries are dropped on read, so stale keys are removed
            // lazily; an entry written again meanwhile stays.
            cacheMap.remove(key, entry);
            return null;
        }
    }
    public static void putCached(String key, String value) {
        // Null is stored as "", so a later read returns "" rather than the null that means absent.
        String storedValue = (value != null) ? value : "";
        // A new entry each time, so a reader never sees a new value with an old timestamp.
        CacheEntry entry = new CacheEntry();
        entry.value = storedValue;
        entry.ttlMillis = EXPIRATION_MS;
        entry.timestamp = System.currentTimeMillis();
        entries.put(key, entry);
    }
}
