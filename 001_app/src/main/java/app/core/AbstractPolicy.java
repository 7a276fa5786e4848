/*
 * Abstract subclass of BaseEntry with no members, itself extended by AbstractRule here.
 */
package app.core;

public abstract class AbstractPolicy extends BaseEntry {
}
