/*
 * Empty abstract class on AbstractSessionBase, two levels below AbstractPolicy.
 */
package app.core;

public abstract class LoadingBindingBase extends AbstractSessionBase {}
