package com.bumptech.glide.load.engine;

/**
 * Reaches LockedResource's package-private constructor for the app's merged copy of its pool
 * factory (app.avatar9.ClothesQueryHelper.create, variant 3).
 */
public final class LockedResourceAccess {
    private LockedResourceAccess() {
    }

    /** A new, empty pooled locked resource (what LockedResource's pool factory creates). */
    public static Object create() {
        return new LockedResource<Object>();
    }
}
