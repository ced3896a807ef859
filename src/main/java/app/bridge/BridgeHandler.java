/*
 * Contract for code that handles incoming bridge data and answers through a ResponseCallback.
 */
package app.bridge;

public interface BridgeHandler {
    void handle(String data, ResponseCallback callback);
}
