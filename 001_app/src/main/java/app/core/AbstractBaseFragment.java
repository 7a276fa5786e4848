/*
 * Empty abstract subclass of AbstractBaseDialog, adding no fields or methods of its own.
 */
package app.core;

public abstract class AbstractBaseFragment extends AbstractBaseDialog {}
