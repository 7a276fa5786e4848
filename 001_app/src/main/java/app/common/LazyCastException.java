/*
 * ClassCastException subtype whose only addition is a constructor that takes a message.
 */
package app.common;

public final class LazyCastException extends ClassCastException {
    public LazyCastException(String str) {
        super(str);
    }
}
