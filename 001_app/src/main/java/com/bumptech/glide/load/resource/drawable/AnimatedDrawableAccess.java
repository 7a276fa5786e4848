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
        return new AnimatedImageDrawableResource(drawable);
    }

    /**
     * AnimatedWebpDecoder.AnimatedImageDrawableResource is private to the decoder, so its code is
     * here: the drawable, sized as two ARGB_8888 frames, stopped when recycled.
     */
    static final class AnimatedImageDrawableResource implements Resource<Drawable> {
        private static final int ESTIMATED_NUMBER_OF_FRAMES = 2;
        private final AnimatedImageDrawable imageDrawable;

        AnimatedImageDrawableResource(AnimatedImageDrawable imageDrawable) {
            this.imageDrawable = imageDrawable;
        }

        @Override
        public Class<Drawable> getResourceClass() {
            return Drawable.class;
        }

        @Override
        public AnimatedImageDrawable get() {
            return imageDrawable;
        }

        @Override
        public int getSize() {
            return imageDrawable.getIntrinsicWidth() * imageDrawable.getIntrinsicHeight()
                    * com.bumptech.glide.util.Util.getBytesPerPixel(android.graphics.Bitmap.Config.ARGB_8888)
                    * ESTIMATED_NUMBER_OF_FRAMES;
        }

        @Override
        public void recycle() {
            imageDrawable.stop();
            imageDrawable.clearAnimationCallbacks();
        }
    }
}
