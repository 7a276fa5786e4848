/*
 * Empty abstract subclass of AbstractBaseRecord with no members of its own.
 */
package app.core;

public abstract class AbstractSlotBase extends AbstractBaseRecord {}
