package com.bumptech.glide.load.engine.cache;

import java.security.MessageDigest;

/**
 * Reaches SafeKeyGenerator's private pooled digest holder for the app's merged copy of its pool
 * factory (app.avatar9.ClothesQueryHelper.create).
 */
public final class SafeKeyAccess {
    private SafeKeyAccess() {
    }

    /** A pooled holder of the digest (SafeKeyGenerator.PoolableDigestContainer). */
    public static Object digestContainer(MessageDigest digest) {
        return new SafeKeyGenerator.PoolableDigestContainer(digest);
    }
}
