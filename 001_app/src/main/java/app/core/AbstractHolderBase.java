/*
 * Empty abstract subclass of AbstractRowHolder, itself an empty AbstractPolicy subclass.
 */
package app.core;

public abstract class AbstractHolderBase extends AbstractRowHolder {}
