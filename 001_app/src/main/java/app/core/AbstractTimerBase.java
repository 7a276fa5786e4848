/*
 * Empty abstract class on AbstractSwitchBase, two levels below AbstractPolicy.
 */
package app.core;

public abstract class AbstractTimerBase extends AbstractSwitchBase {}
