/*
 * Single-method interface producing one result from a source and destination value.
 */
package mapping;

public interface ValueMapper {
    Object combine(final Object src, final Object dst);
}
