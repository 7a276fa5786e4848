/*
 * Empty abstract class one level below AbstractTimeBase in the AbstractPolicy hierarchy.
 */
package app.core;

public abstract class AbstractBaseLoader extends AbstractTimeBase {}
