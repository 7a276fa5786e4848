/*
 * Single-method interface that turns one value into another.
 */
package mapping;

public interface ItemMapper {
    Object transform(Object value);
}
