/*
 * Converts bridge messages between JSON strings and objects holding an id, handler name, data
 * string and integer response code. fromJson reads each key only if present, so missing keys leave
 * null or 0, and toJson writes all four back; markFailed changes only the code before serialising.
 */
package app.bridge;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

/*简单规则与APP通信*/
public class BridgeMessage {
    private static final String KEY_ID = "id";
    private static final String KEY_DATA = "data";
    private static final String KEY_HANDLER_NAME = "handlerName";
    private static final String KEY_RESPONSE_CODE = "responseCode";
    private String id;    // 消息ID,消息唯一标识
    private String data;
    private String handlerName;
    /**
     * Defaults to 0; fromJson also uses 0 when the key is absent.
     */
    private int responseCode;

    @NonNull
    public static BridgeMessage fromJson(String jsonStr) {
        BridgeMessage bridgeMessage = new BridgeMessage();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            bridgeMessage.setHandlerName(jsonObject.has(KEY_HANDLER_NAME) ? jsonObject.getString(KEY_HANDLER_NAME) : null);
            bridgeMessage.setId(jsonObject.has(KEY_ID) ? jsonObject.getString(KEY_ID) : null);
            bridgeMessage.setData(jsonObject.has(KEY_DATA) ? jsonObject.getString(KEY_DATA) : null);
            bridgeMessage.responseCode = jsonObject.has(KEY_RESPONSE_CODE) ? jsonObject.getInt(KEY_RESPONSE_CODE) : 0;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bridgeMessage;
    }

    public void markFailed() {
        // Sets the code to 2; only toJson exposes it, since there is no getter.
        this.responseCode = 2;
    }

    @Nullable
    public String toJson() {
        JSONObject jo = new JSONObject();
        try {
            // Android's JSONObject.put removes the key for a null value, so null fields are left
            // out; for example, a message with only id "7" set serialises to its id and
            // responseCode only.
            jo.put(KEY_ID, getId());
            jo.put(KEY_DATA, getData());
            jo.put(KEY_HANDLER_NAME, getHandlerName());
            jo.put(KEY_RESPONSE_CODE, responseCode);
            return jo.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getId() {
        return id;
    }

    public String getData() {
        return data;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }
}
