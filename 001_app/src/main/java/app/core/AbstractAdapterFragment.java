/*
 * Abstract subclass of BaseAdapterFragment that declares no members of its own.
 */
package app.core;

public abstract class AbstractAdapterFragment extends BaseAdapterFragment {
}
