/*
 * Stores any Date, subclasses included, as epoch milliseconds; deserialize expects that number as
 * a Long and rebuilds a plain Date from it.
 */
package data.report.json;

import java.lang.reflect.Type;
import java.util.Date;

public final class DateConverter implements Deserializer, Serializer {

    @Override
    public final boolean supports(Class<?> clazz) {
        return Date.class.isAssignableFrom(clazz);
    }

    @Override
    public final Object serialize(Object obj) {
        Date date = (Date) obj;
        return date.getTime();
    }

    @Override
    public final Object deserialize(Object jsonObj, Type generictype) {
        return new Date((Long) jsonObj);
    }
}
