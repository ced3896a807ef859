package app.info.facade;

import app.core.InfoRecord;

/**
 * 信息快照.
 *
 * <p>由 {@link AppInfoFacade} 返回, 是 {@link InfoRecord} 的独立副本.
 */
public class InfoSnapshot extends InfoRecord {

    public InfoSnapshot(String deviceId, String userId, long clientTime) {
        super(deviceId, userId, clientTime);
    }

    /**
     * 创建快照副本, 传入 null 时返回 null.
     */
    public static InfoSnapshot copyOf(InfoRecord info) {
        if (info == null) {
            return null;
        }
        // Copies the three field values into a new object, so later changes to the source do not
        // reach this snapshot.
        return new InfoSnapshot(info.getDeviceId(), info.getUserId(), info.getClientTime());
    }
}
