/* Stand-in for GsonFactory (com.hjq.gson.factory): a shared Gson that skips values of the wrong type instead of failing. */
package com.hjq.gson.factory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class GsonFactory {

    private static volatile Gson sGson;
    private static volatile JsonCallback sCallback;

    private GsonFactory() {}

    public static Gson getSingletonGson() {
        if (sGson == null) {
            synchronized (GsonFactory.class) {
                if (sGson == null) {
                    sGson = new GsonBuilder().registerTypeAdapterFactory(new TolerantFactory()).create();
                }
            }
        }
        return sGson;
    }

    public static void setJsonCallback(JsonCallback callback) {
        sCallback = callback;
    }

    /**
     * Wraps every adapter: the value is first read as a JSON tree, then converted;
     * when the conversion fails because of a type mismatch the value becomes null
     * (a primitive field keeps its default) and the callback is told.
     */
    private static final class TolerantFactory implements TypeAdapterFactory {

        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            if (JsonElement.class.isAssignableFrom(type.getRawType())) {
                return null;
            }
            TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
            TypeAdapter<JsonElement> elements = gson.getAdapter(JsonElement.class);
            return new TypeAdapter<T>() {
                @Override
                public void write(JsonWriter out, T value) throws IOException {
                    delegate.write(out, value);
                }

                @Override
                public T read(JsonReader in) throws IOException {
                    JsonToken token = in.peek();
                    String path = in.getPath();
                    JsonElement element = elements.read(in);
                    try {
                        return delegate.fromJsonTree(element);
                    } catch (JsonParseException | IllegalStateException | NumberFormatException e) {
                        JsonCallback callback = sCallback;
                        if (callback != null) {
                            callback.onTypeException(type, path.substring(path.lastIndexOf('.') + 1), token);
                        }
                        return null;
                    }
                }
            };
        }
    }
}
