package app.resource.meta;

/**
 * Single-method listener; onError receives the error untyped as an Object.
 */
public interface ItemListener {
    void onError(Object error);
}
