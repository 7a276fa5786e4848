/*
 * Contract for a value that is computed on demand and read through getValue.
 */
package app.common;

public interface DeferredValue {
   Object getValue();
}
