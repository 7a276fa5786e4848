/*
 * Empty abstract AvatarGridAdapter subclass declaring no members.
 */
package app.core;

public abstract class BaseAdapterFragment extends AvatarGridAdapter {}
