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
        return new PoolableDigestContainer(digest);
    }

    /**
     * SafeKeyGenerator.PoolableDigestContainer is private to the generator, so its code is here:
     * a pooled digest with its pool state checker.
     */
    public static final class PoolableDigestContainer implements com.bumptech.glide.util.pool.FactoryPools.Poolable {
        public final MessageDigest messageDigest;
        private final com.bumptech.glide.util.pool.StateVerifier stateVerifier =
                com.bumptech.glide.util.pool.StateVerifier.newInstance();

        PoolableDigestContainer(MessageDigest messageDigest) {
            this.messageDigest = messageDigest;
        }

        @Override
        public com.bumptech.glide.util.pool.StateVerifier getVerifier() {
            return stateVerifier;
        }
    }
}
