/*
 * Abstract subclass of AbstractBaseItem that declares no members of its own.
 */
package app.core;

public abstract class AbstractCounter extends AbstractBaseItem {
}
