package app.resource.meta;

/**
 * Single-method listener; onError receives the error untyped as an Object.
 */
public interface ItemListener {
    void onError(Object error);

    /** The same callback under the name the item adapters call it by. */
    default void onItemClick(Object item) { onError(item); }
}
