/*
 * Turns Java objects into JSON text in two steps: toSerializable reduces an object to simple
 * values, lists and maps through an ordered list of serializers, and toJson then renders that
 * reduced form. Converters call toSerializable for nested values. SetConverter is absent here
 * because it only deserializes.
 */
package data.report.json;

import util.reflect.TypeUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.alipay.a;
import org.json.alipay.b;

public final class JsonSerializer {

    public static List<Serializer> serializers = new ArrayList<Serializer>();

    static {
        // The first serializer that supports the runtime class and returns non-null wins;
        // BeanConverter accepts any class and so stays last.
        serializers.add(new PrimitiveConverter());
        serializers.add(new EnumConverter());

        serializers.add(new DateConverter());

        serializers.add(new CollectionConverter());
        serializers.add(new MapConverter());
        serializers.add(new ArrayConverter());

        serializers.add(new BeanConverter());
    }

    public static String toJson(Object obj) {
        if (obj == null) {
            return null;
        }
        Object serializable = toSerializable(obj);
        // The reduced form is a simple value, a collection or a map; a simple value's toString is
        // handed to b.c.
        if (TypeUtils.isSimpleType(serializable.getClass())) {
            return b.c(serializable.toString());
        } else if (Collection.class.isAssignableFrom(serializable.getClass())){
            List<?> list = (List<?>) serializable;
            a jsonArray = new a(list);
            return jsonArray.toString();
        } else if (Map.class.isAssignableFrom(serializable.getClass())){
            Map<?,?> map = (Map<?,?>) serializable;
            b jsonObject = new b(map);
            return jsonObject.toString();
        }else{
            throw new IllegalArgumentException("Unsupported Class : "+serializable.getClass());
        }
    }

    public static Object toSerializable(Object object) {
        if (object == null) {
            return null;
        }

        for (Serializer serializer : serializers) {
            if (serializer.supports(object.getClass())) {
                Object value = serializer.serialize(object);
                if (value != null) {
                    return value;
                }
            }
        }

        throw new IllegalArgumentException("Unsupported Class : "+object.getClass());
    }
}
