/*
 * Single-method callback through which a handler returns its response data as a string.
 */
package app.bridge;

public interface ResponseCallback {
    void onResponse(String data);
}
