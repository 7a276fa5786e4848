/*
 * Glide Transformation that returns its input resource unchanged and adds no bytes to the disk
 * cache key; a single shared instance is exposed as IDENTITY.
 */
package compat;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

import android.content.Context;

import java.security.MessageDigest;

public final class IdentityTransformation implements Transformation {
    public static final IdentityTransformation IDENTITY = new IdentityTransformation();

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    @Override
    public final Resource transform(Context context, Resource resource, int outWidth, int outHeight) {
        return resource;
    }
}
