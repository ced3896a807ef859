package app.bridge;

public class DefaultBridgeHandler implements BridgeHandler {

    @Override
    public void handle(String data, ResponseCallback callback) {
        // Ignores data and replies with a fixed string; a null callback is skipped.
        if (callback != null) {
            callback.onResponse("DefaultHandler response data");
        }
    }
}
