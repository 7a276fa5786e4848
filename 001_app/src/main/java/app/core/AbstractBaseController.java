/*
 * Abstract subclass of AbstractBaseAdapter that declares no members of its own.
 */
package app.core;

public abstract class AbstractBaseController extends AbstractBaseAdapter {
}
