/*
 * For writing, turns a Map into a TreeMap of string keys and converted values. For reading, builds
 * a Map from a value of class b and converts each value to the declared value type through
 * JsonDeserializer. deserialize returns null for any other input class, so another converter can
 * try.
 */
package data.report.json;

import util.reflect.TypeUtils;

import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.alipay.b;

/**
 * Maps are JSON objects: keys are written as strings, values through the serializer list.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class MapConverter implements Deserializer, Serializer {

    public final boolean supports(Class<?> clazz) {
        return Map.class.isAssignableFrom(clazz);
    }

    public final Object serialize(Object obj) {
        Map<String, Object> value = new TreeMap<String, Object>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) obj).entrySet()) {
            // Keys become strings, and the TreeMap sorts them. Keys with the same string form,
            // such as 1 and "1", collapse into one entry, and the later one in iteration wins.
            value.put(String.valueOf(entry.getKey()), JsonSerializer.toSerializable(entry.getValue()));
        }
        return value;
    }

    public final Object deserialize(Object jsonObj, Type generictype) {
        if (!(jsonObj.getClass().equals(b.class)))
            return null;
        b jsonObject = (b) jsonObj;

        Class<?> rawClass = TypeUtils.toRawClass(generictype);
        Map map;
        // Interfaces and abstract types such as Map get a HashMap. A concrete class needs a
        // no-argument constructor, and a failure there becomes an IllegalArgumentException.
        if (rawClass.isInterface() || Modifier.isAbstract(rawClass.getModifiers())) {
            map = new HashMap();
        } else {
            try {
                map = (Map) rawClass.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("Cannot create " + rawClass, e);
            }
        }

        // Keys stay strings; a raw Map type converts its values as Object.
        Type valueType = generictype instanceof ParameterizedType
                ? ((ParameterizedType) generictype).getActualTypeArguments()[1] : Object.class;
        Iterator<?> keys = jsonObject.a();
        while (keys.hasNext()) {
            String key = String.valueOf(keys.next());
            map.put(key, JsonDeserializer.deserialize(jsonObject.a(key), valueType));
        }
        return map;
    }
}
