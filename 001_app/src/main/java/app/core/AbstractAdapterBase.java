/*
 * Empty abstract subclass of AvatarViewModel that also implements DailySignInCallback, which
 * requires no methods.
 */
package app.core;

public abstract class AbstractAdapterBase extends AvatarViewModel implements DailySignInCallback {}
