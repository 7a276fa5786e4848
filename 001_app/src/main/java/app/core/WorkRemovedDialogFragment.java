package app.core;

/**
 * A marker type that app.ads.nativead.AdLoader implements.
 */
public interface WorkRemovedDialogFragment {}
