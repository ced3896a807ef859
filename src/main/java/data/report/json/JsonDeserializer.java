/*
 * Turns JSON text or already-parsed values into typed Java objects by asking an ordered list of
 * deserializers in turn. fromJson picks the parsed form from the text's outer brackets;
 * deserialize then dispatches on the raw class of the target type, and converters call it again
 * for nested values.
 */
package data.report.json;

import util.reflect.TypeUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.alipay.a;
import org.json.alipay.b;

public final class JsonDeserializer {

    public static List<Deserializer> deserializers = new ArrayList<Deserializer>();

    static {
        // Order matters: the first match that returns non-null wins, and BeanConverter, which
        // supports every class, must stay last.
        deserializers.add(new PrimitiveConverter());
        deserializers.add(new EnumConverter());

        deserializers.add(new DateConverter());

        deserializers.add(new CollectionConverter());
        deserializers.add(new SetConverter());
        deserializers.add(new MapConverter());
        deserializers.add(new ArrayConverter());

        deserializers.add(new BeanConverter());
    }

    public static final Object fromJson(String jsonStr, Type genericType) {
        if (jsonStr == null || jsonStr.length() == 0){
            return null;
        }

        jsonStr = jsonStr.trim();
        if (jsonStr.startsWith("[") && jsonStr.endsWith("]")) {
            a jsonArray = new a(jsonStr);
            return deserialize(jsonArray, genericType);
        }

        if (jsonStr.startsWith("{") && jsonStr.endsWith("}")) {
            b jsonObject = new b(jsonStr); 
            return deserialize(jsonObject, genericType);
        }

        // Text with neither bracket pair, such as a bare number, is passed on as the trimmed
        // string itself.
        return deserialize(jsonStr, genericType);
    }

    @SuppressWarnings("unchecked")
    public static final <T> T deserialize(Object jsonObj, Type genericType) {
        for (Deserializer deserializer : deserializers) {
            Class<?> rawClass = TypeUtils.toRawClass(genericType);
            if (deserializer.supports(rawClass)) {
                Object result = deserializer.deserialize(jsonObj, genericType);
                if (result != null){
                    return (T)result;
                }
            }
        }
        // Null when no deserializer supports the type or every supporting one declined.
        return null;
    }
}
