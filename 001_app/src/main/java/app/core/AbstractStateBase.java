/*
 * Empty abstract subclass of AbstractTrackBase, an empty AbstractPolicy subclass.
 */
package app.core;

public abstract class AbstractStateBase extends AbstractTrackBase {}
