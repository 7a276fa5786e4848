/*
 * Empty abstract AbstractPolicy subclass that also implements the memberless
 * WorkRemovedDialogFragment interface.
 */
package app.core;

public abstract class AbstractFormBase extends AbstractPolicy implements WorkRemovedDialogFragment {}
