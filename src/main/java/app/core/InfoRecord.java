package app.core;

/**
 * What the app reports about itself: the device id, the signed-in user's id ("" when nobody is
 * signed in) and the time it was collected, in milliseconds since the epoch.
 */
public class InfoRecord {
    private final String deviceId;
    private final String userId;
    private final long clientTime;

    public InfoRecord(String deviceId, String userId, long clientTime) {
        this.deviceId = deviceId;
        this.userId = userId;
        this.clientTime = clientTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getUserId() {
        return userId;
    }

    public long getClientTime() {
        return clientTime;
    }
}
