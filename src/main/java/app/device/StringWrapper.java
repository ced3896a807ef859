/*
 * Serializable holder for a single string passed at construction.
 */
package app.device;

import java.io.Serializable;

public class StringWrapper implements Serializable {
    public String value = "";

    public StringWrapper(String value) {
        this.value = value;
    }
}
