/*
 * Writes enum constants by name and reads them back with Enum.valueOf, which throws
 * IllegalArgumentException when the text matches no constant name exactly, case included.
 */
package data.report.json;

import java.lang.reflect.Type;

public final class EnumConverter implements Deserializer, Serializer {

    @Override
    public final boolean supports(Class<?> clazz) {
        return Enum.class.isAssignableFrom(clazz);
    }

    @Override
    public final Object serialize(Object obj) {
        return ((Enum<?>) obj).name();
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Object deserialize(Object jsonObj, Type generictype) {
        Class enumType = (Class) generictype;
        return Enum.valueOf(enumType, jsonObj.toString());
    }
}
