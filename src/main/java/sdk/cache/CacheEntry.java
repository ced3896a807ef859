/*
 * Keyed string value and integer code with an absolute expiry in epoch milliseconds, checked
 * against the clock on each call.
 */
package sdk.cache;

public class CacheEntry {
    public long expiryTime;
    public String value;
    public int code;
    public String key;

    public CacheEntry(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setExpiryTime(long time) {
        this.expiryTime = time;
    }

    /**
     * Expiry starts at 0, so an entry is invalid until setExpiryTime gives a future time, and
     * clearExpiry puts it back in that state.
     */
    public boolean isValid() {
        return expiryTime > System.currentTimeMillis();
    }

    public void clearExpiry() {
        this.expiryTime = 0;
    }
}
