/*
 * A mutable box for one int, used where a method must write back an int.
 */
package app.util.graphics;

public final class IntHolder {
    public int value;
}
