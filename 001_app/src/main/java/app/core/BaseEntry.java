/*
 * Root abstract class whose sole state, a public mutable count, every subclass inherits.
 */
package app.core;

public abstract class BaseEntry {

    public int count;
}
