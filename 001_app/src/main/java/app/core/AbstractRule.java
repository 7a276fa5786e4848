/*
 * Abstract subclass of AbstractPolicy, reaching BaseEntry through it, with an empty body.
 */
package app.core;

public abstract class AbstractRule extends AbstractPolicy {
}
