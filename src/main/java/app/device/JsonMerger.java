package app.device;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonMerger {
    // Copies the keys of both objects into a new one; keys of the second win.
    public static JSONObject merge(JSONObject first, JSONObject second) {
        JSONObject merged = new JSONObject();
        try {
            // Order matters: the second object is copied last, so its value overwrites the first's
            // for a shared key. Null sources are skipped.
            for (JSONObject source : new JSONObject[]{first, second}) {
                if (source != null) {
                    Iterator<String> keys = source.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        merged.put(key, source.get(key));
                    }
                }
            }
        } catch (JSONException e) {
            // On failure, the keys copied so far are still returned.
            ErrorLogger.log(e);
        }
        return merged;
    }
}
