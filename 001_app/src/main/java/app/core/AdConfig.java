/*
 * Empty abstract subclass of AbstractDialogBase, two levels below AbstractPolicy.
 */
package app.core;

public abstract class AdConfig extends AbstractDialogBase {}
