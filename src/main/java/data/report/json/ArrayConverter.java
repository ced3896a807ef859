/*
 * Converts between Java arrays and JSON arrays, recursing through JsonSerializer and
 * JsonDeserializer for each element.
 */
package data.report.json;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.alipay.a;

public final class ArrayConverter implements Deserializer, Serializer {

    @Override
    public final boolean supports(Class<?> clazz) {
        return clazz.isArray();
    }

    @Override
    public final Object serialize(Object obj) {
        // Each element is converted on its own, so an array of beans becomes a list of maps.
        Object[] array = (Object[]) obj;
        List<Object> values = new ArrayList<Object>();

        for (Object object : array) {
            values.add(JsonSerializer.toSerializable(object));
        }

        return values;
    }

    @Override
    public final Object deserialize(Object jsonObj, Type generictype) {
        // Returning null, not throwing, lets JsonDeserializer try its next deserializer when the
        // value is not of class a.
        if (!(jsonObj.getClass().equals(a.class)))
            return null;
        a jsonArray = (a)jsonObj;

        if (generictype instanceof GenericArrayType) {
            throw new IllegalArgumentException("Does not support generic array!");
        }
        // For String[] the component type is String, so each element a(i) becomes a String in an
        // array whose length comes from a().
        Class<?> theType = ((Class<?>) generictype).getComponentType();

        int length = jsonArray.a();
        Object array = Array.newInstance(theType, length);

        for (int i = 0; i < length; i++) {
            Object value = jsonArray.a(i);
            Object result = JsonDeserializer.deserialize(value, theType);
            Array.set(array, i, result);
        }
        return array;
    }
}
