/*
 * Contract for one JsonDeserializer entry: supports gates it, and a null result declines.
 */
package data.report.json;

import java.lang.reflect.Type;

public interface Deserializer {

    boolean supports(Class<?> clazz);
    Object deserialize(Object jsonObj, Type genericType);
}
