/*
 * Passes types that TypeUtils.isSimpleType accepts through unchanged in both directions, so they
 * reach the JSON layer as they are.
 */
package data.report.json;

import util.reflect.TypeUtils;

import java.lang.reflect.Type;

public final class PrimitiveConverter implements Deserializer, Serializer {

    @Override
    public final boolean supports(Class<?> clazz) {
        return TypeUtils.isSimpleType(clazz);
    }

    @Override
    public final Object deserialize(Object jsonObj, Type generictype) {
        return jsonObj;
    }

    @Override
    public final Object serialize(Object obj) {
        return obj;
    }
}
