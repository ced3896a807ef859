/* Stand-in for GsonFactory (com.hjq.gson.factory): told when a JSON value had the wrong type and was skipped. */
package com.hjq.gson.factory;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;

public interface JsonCallback {

    /**
     * @param typeToken the type that was expected
     * @param fieldName the field (last part of the JSON path) whose value was skipped
     * @param jsonToken the kind of value that was found instead
     */
    void onTypeException(TypeToken<?> typeToken, String fieldName, JsonToken jsonToken);
}
