/*
 * Empty abstract AbstractPolicy subclass that AbstractRowBase extends.
 */
package app.core;

public abstract class AbstractTaskBase extends AbstractPolicy {}
