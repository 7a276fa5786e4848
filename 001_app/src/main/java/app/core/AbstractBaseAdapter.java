/*
 * Abstract subclass of AvatarGridAdapter that declares no members of its own.
 */
package app.core;

public abstract class AbstractBaseAdapter extends AvatarGridAdapter {
}
