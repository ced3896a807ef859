/*
 * Contract for registering named response callbacks and sending raw strings over the bridge.
 */
package app.bridge;

public interface BridgeHost {
    void registerHandler(String name, ResponseCallback handler);
    void send(String s);
}
