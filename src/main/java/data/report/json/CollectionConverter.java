package data.report.json;

import util.reflect.TypeUtils;

import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.alipay.a;

/**
 * Writes every collection as a list. Reads a JSON array into a list, or into the concrete
 * collection class asked for; an abstract type a list cannot stand for, such as Set, gives null so
 * the next converter can try.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class CollectionConverter implements Deserializer, Serializer {

    public final boolean supports(Class<?> clazz) {
        return Collection.class.isAssignableFrom(clazz);
    }

    public final Object serialize(Object obj) {
        List<Object> values = new ArrayList<Object>();
        for (Object object : (Collection<?>) obj) {
            values.add(JsonSerializer.toSerializable(object));
        }
        return values;
    }

    public final Object deserialize(Object jsonObj, Type generictype) {
        if (!(jsonObj.getClass().equals(a.class)))
            return null;
        a jsonArray = (a) jsonObj;

        Class<?> rawClass = TypeUtils.toRawClass(generictype);
        Collection collection;
        if (rawClass.isAssignableFrom(ArrayList.class)) {
            collection = new ArrayList();
        } else if (rawClass.isInterface() || Modifier.isAbstract(rawClass.getModifiers())) {
            return null;
        } else {
            try {
                collection = (Collection) rawClass.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("Cannot create " + rawClass, e);
            }
        }

        Type theType = generictype instanceof ParameterizedType
                ? ((ParameterizedType) generictype).getActualTypeArguments()[0] : Object.class;
        int length = jsonArray.a();
        for (int i = 0; i < length; i++) {
            collection.add(JsonDeserializer.deserialize(jsonArray.a(i), theType));
        }
        return collection;
    }
}
