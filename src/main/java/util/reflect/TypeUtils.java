/*
 * Reduces any reflective Type to a plain Class, and separately sorts classes into simple ones and
 * the rest. toRawClass calls itself on the parts of a type. A parameterized type becomes its raw
 * class. A generic array rebuilds an array class from its resolved component. Wildcards and type
 * variables take their first bound. Any other Type becomes Object.
 */
package util.reflect;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

public final class TypeUtils {
    private TypeUtils() {
    }

    /**
     * Primitives, their wrappers, other numbers, strings and characters pass through JSON as they
     * are.
     */
    public static boolean isSimpleType(Class<?> clazz) {
        // Number takes in every numeric wrapper and also classes such as BigDecimal, and
        // CharSequence takes in String and StringBuilder. Boolean and Character belong to neither
        // family, so each needs its own check.
        return clazz.isPrimitive()
                || Number.class.isAssignableFrom(clazz)
                || CharSequence.class.isAssignableFrom(clazz)
                || clazz == Boolean.class
                || clazz == Character.class;
    }

    public static Class<?> toRawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return toRawClass(((ParameterizedType) type).getRawType());
        }
        if (type instanceof GenericArrayType) {
            Class<?> component = toRawClass(((GenericArrayType) type).getGenericComponentType());
            // An empty array of the component is made only to get its array Class. For example,
            // List<String>[] resolves List<String> to List.class and returns List[].class.
            return Array.newInstance(component, 0).getClass();
        }
        if (type instanceof WildcardType) {
            // The upper bounds of a wildcard always hold at least Object. So "? super T" resolves
            // to Object and its lower bound is ignored, while "? extends Number" gives Number.
            return toRawClass(((WildcardType) type).getUpperBounds()[0]);
        }
        if (type instanceof TypeVariable) {
            // An unbounded T has Object as its bound. For "T extends Comparable<T> &
            // Serializable", only the first bound, Comparable, is used.
            return toRawClass(((TypeVariable<?>) type).getBounds()[0]);
        }
        // Reached only by Type implementations outside the four standard kinds.
        return Object.class;
    }
}
