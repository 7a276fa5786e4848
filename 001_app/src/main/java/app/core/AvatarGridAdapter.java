/*
 * Empty abstract AnalyticsState subclass; many grid, node and map bases here extend it.
 */
package app.core;

public abstract class AvatarGridAdapter extends AnalyticsState {}
