/*
 * Empty abstract subclass of AbstractPolicyExt, itself an empty AbstractPolicy subclass.
 */
package app.core;

public abstract class AbstractMenuItem extends AbstractPolicyExt {}
