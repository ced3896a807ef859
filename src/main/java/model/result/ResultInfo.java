package model.result;

import java.util.Map;

/**
 * What report sends: the kind of business event, its data and the device's data.
 */
public class ResultInfo {
    public String bizType;
    public String os;
    public Map<String, String> bizData;
    public Map<String, String> deviceData;
}
