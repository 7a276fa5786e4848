/*
 * Empty abstract subclass of AbstractBaseHolder with no members of its own.
 */
package app.core;

public abstract class AbstractCellBase extends AbstractBaseHolder {}
