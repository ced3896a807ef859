/*
 * String value plus an optional flag whose unset state is kept apart from false.
 */
package sdk.cache;

import android.text.TextUtils;

public class ValueHolder {
    public String value;
    public Boolean flag;

    /**
     * Null or empty input never matches, even when the stored value is also empty.
     */
    public boolean matchesValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        return TextUtils.equals(this.value, value);
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean hasFlag() {
        return this.flag != null;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * An unset flag reads as false here, and only hasFlag tells it apart from an explicit false.
     */
    public boolean getFlag() {
        return this.flag != null && this.flag;
    }
}
