/*
 * Abstract subclass of AbstractBaseFragment with an empty body and no members added.
 */
package app.core;

public abstract class AbstractGroup extends AbstractBaseFragment {
}
