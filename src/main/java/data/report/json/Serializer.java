/*
 * Contract for one JsonSerializer entry: supports gates it, and a null result declines.
 */
package data.report.json;

public interface Serializer {

    boolean supports(Class<?> clazz);
    Object serialize(Object obj);
}
