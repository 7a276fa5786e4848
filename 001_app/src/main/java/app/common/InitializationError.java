/*
 * Unchecked Error that carries a message and, optionally, the Throwable that caused it.
 */
package app.common;

public final class InitializationError extends Error {
    public InitializationError(String str) {
        super(str);
    }

    public InitializationError(String str, Throwable th) {
        super(str, th);
    }
}
