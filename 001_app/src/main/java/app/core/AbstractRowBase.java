/*
 * Empty abstract subclass of AbstractTaskBase, two levels below AbstractPolicy.
 */
package app.core;

public abstract class AbstractRowBase extends AbstractTaskBase {}
