/*
 * Empty abstract class under AbstractPolicyBase, two levels below AbstractPolicy.
 */
package app.core;

public abstract class AbstractFrameBase extends AbstractPolicyBase {}
