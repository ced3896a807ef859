/*
 * Maps plain objects to and from key/value form by reflection over declared fields, walking the
 * class hierarchy up to Object. It supports every class, so JsonSerializer and JsonDeserializer
 * register it last as the fallback. Nested values are converted recursively through those same two
 * dispatchers.
 */
package data.report.json;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;

import org.json.alipay.b;

public final class BeanConverter implements Deserializer, Serializer {

    public final Object deserialize(Object jsonObj, Type genericType) {
        // Returns null unless jsonObj is exactly of class b, letting the dispatcher move on.
        if (!(jsonObj.getClass().equals(b.class)))
            return null;
        b jsonObject = (b)jsonObj;

        Class<?> beanClass = (Class<?>) genericType;

        Class<?> clazz = beanClass;
        try {
            // Needs an accessible no-argument constructor; otherwise newInstance throws and the
            // error is rethrown below.
            Object bean = beanClass.newInstance();
            // Walks up to Object so inherited fields are filled too. Keys match field names
            // exactly. Absent keys, and static fields, leave the field's value.
            while (!clazz.equals(Object.class)) {

                Field[] fields = clazz.getDeclaredFields();
                if (fields != null && fields.length > 0) {
                    for (Field field : fields) {

                        String key = field.getName();
                        Type fieldGenericType = field.getGenericType();

                        // A field is filled only when b(key) is true; its generic type, such as
                        // List<String>, guides the nested deserialization.
                        if (jsonObject.b(key) && !Modifier.isStatic(field.getModifiers())) {
                            field.setAccessible(true);
                            Object value = JsonDeserializer.deserialize(jsonObject.a(key), fieldGenericType);
                            field.set(bean, value);
                        }
                    }
                }

                clazz = clazz.getSuperclass();
            }

            return bean;
        } catch (Throwable e) {
            // The original exception type propagates unchecked, so callers may receive checked
            // reflection exceptions that no signature declares.
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    public final Object serialize(Object obj) {
        try {
            // TreeMap sorts keys by name, so fields declared as b=2 then a="x" always come out as
            // {a=x, b=2}.
            Map<String, Object> value = new TreeMap<String, Object>();

            Class<?> tempClass = obj.getClass();
            while (true) {
                Field[] fields = tempClass.getDeclaredFields();

                // Checked after reading the fields but before using them, so Object's own fields
                // are never included.
                if (tempClass.equals(Object.class)) {
                    break;
                }

                if (fields != null && fields.length > 0) {
                    for (Field field : fields) {
                        Object fieldValue;

                        // this$0 is the reference an inner class holds to its enclosing instance;
                        // skipping it keeps the outer object out of the output.
                        if ((field == null) || Modifier.isStatic(field.getModifiers())
                           || "this$0".equals(field.getName())) {
                            fieldValue = null;
                        } else {
                            boolean oldAccessible = field.isAccessible();
                            field.setAccessible(true);
                            Object originalValue = field.get(obj);
                            if (originalValue != null) {
                                field.setAccessible(oldAccessible);
                                fieldValue = JsonSerializer.toSerializable(originalValue);
                            } else {
                                fieldValue = null;
                            }
                        }

                        // Null and static fields are omitted, not written as null. A same-named
                        // superclass field, visited later, overwrites the subclass value.
                        if (fieldValue != null) {
                            value.put(field.getName(), fieldValue);
                        }

                    }
                }

                tempClass = tempClass.getSuperclass();
            }

            return value;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final boolean supports(Class<?> clazz) {
        return true;
    }
}
