/*
 * Value and code paired with an expiry fixed when the object is built.
 */
package sdk.cache;

public class ValueData {
    public String value;
    public int code;
    public long expireTime;

    public ValueData(String value, int code) {
        this.value = value;
        this.code = code;
        // 24 * 60 * 60 * 1000 is 86,400,000 ms, so expiry falls one day after creation.
        this.expireTime = System.currentTimeMillis() + 24 * 60 * 60 * 1000;
    }

    @Override
    public String toString() {
        return "ValueData{value='" + value + '\'' + ", code=" + code + ", expired=" + expireTime + '}';
    }
}
