/*
 * Reads a value of class a into a HashSet, deserializing each element to the set's first type
 * argument, or to Object when the type is raw.
 */
package data.report.json;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;

import org.json.alipay.a;

@SuppressWarnings("rawtypes")
public final class SetConverter implements Deserializer {

    public final Object deserialize(Object jsonObj, Type generictype) {
        if (!(jsonObj.getClass().equals(a.class)))
            return null;
        a jsonArray = (a)jsonObj;

        // HashSet drops duplicates and order: elements "x", "x", "y" give a set of two.
        Set set = new HashSet();

        Type theType = null;
        if (generictype instanceof ParameterizedType) {
            theType = ((ParameterizedType) generictype).getActualTypeArguments()[0];
        } else {
            theType = Object.class;
        }

        int length = jsonArray.a();
        for (int i = 0; i < length; i++) {
            Object object = jsonArray.a(i);
            Object result = JsonDeserializer.deserialize(object, theType);
            set.add(result);
        }

        return set;
    }

    public final boolean supports(Class<?> clazz) {
        return Set.class.isAssignableFrom(clazz);
    }
}
