package com.bumptech.glide.load.resource.drawable;

import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;

/**
 * Reaches the package-private resource of Glide's animated WebP decoder for the app's copy of its
 * decode step (app.avatar.ViewBindingHolder.decodeAnimatedWebpDrawable).
 */
public final class AnimatedDrawableAccess {
    private AnimatedDrawableAccess() {
    }

    /** The decoded animated drawable as a Glide resource (AnimatedWebpDecoder's own wrapper). */
    public static Resource<Drawable> resource(AnimatedImageDrawable drawable) {
        return new AnimatedWebpDecoder.AnimatedImageDrawableResource(drawable);
    }
}
