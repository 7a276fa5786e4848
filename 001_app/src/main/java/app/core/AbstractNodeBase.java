/*
 * Empty abstract AvatarGridAdapter subclass that AbstractFlagBase extends.
 */
package app.core;

public abstract class AbstractNodeBase extends AvatarGridAdapter {}
