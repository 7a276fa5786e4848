/*
 * Wraps a Drawable as a cacheable resource whose behaviour depends on mode. Mode 0 treats it as a
 * plain drawable, while any other mode casts it to AnimatedDrawable and reaches its AnimatedState
 * through loader.state. getSize reports a byte cost, and get hands each caller a fresh copy from
 * the constant state when one exists. initialize prepares a bitmap for drawing, and recycle tears
 * down the animated state's frames, load targets and decoder.
 */
package app.glide.decode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import ads.interstitial.Factory;

import app.glide.gif.AnimatedDrawable;
import app.glide.gif.AnimatedState;
import app.glide.gif.FrameTarget;
import app.glide.load.CacheValue;
import app.glide.load.Initializable;

import com.bumptech.glide.RequestManager;

public final class DrawableResource implements CacheValue, Initializable {
    /**
     * Mode 0 means a plain drawable, and every other value takes the animated branches; initialize
     * alone singles out mode 1.
     */
    public final int mode;
    public final Drawable drawable;

    public DrawableResource(Drawable drawable2, int i) {
        this.mode = i;
        // Checked before storing, since every other method dereferences drawable without its own
        // null check.
        Factory.checkNotNull(drawable2, "Argument must not be null");
        this.drawable = drawable2;
    }

    private final void onRecycled() {
    }

    @Override
    public final void recycle() {
        // Mode 0 has nothing to release; every other mode casts to AnimatedDrawable, so a plain
        // drawable given a non-zero mode fails the cast here.
        switch (this.mode) {
            default: {
                AnimatedDrawable animatedDrawable = (AnimatedDrawable) this.drawable;
                animatedDrawable.stop();
                animatedDrawable.isRecycled = true;
                AnimatedState animatedState = (AnimatedState) animatedDrawable.loader.state;
                animatedState.frames.clear();
                Bitmap bitmap = animatedState.firstFrame;
                // The first frame bitmap goes back to the bitmap pool for reuse and is nulled, so
                // a repeated recycle does not put it in twice.
                if (bitmap != null) {
                    animatedState.bitmapPool.put(bitmap);
                    animatedState.firstFrame = null;
                }
                animatedState.firstFrameLoaded = false;
                FrameTarget frameTarget = animatedState.loadTarget;
                RequestManager requestManager = animatedState.requestManager;
                // Each of the three frame targets is cleared through the request manager only if
                // set, then nulled, so a second recycle skips them.
                if (frameTarget != null) {
                    requestManager.clear(frameTarget);
                    animatedState.loadTarget = null;
                }
                frameTarget = animatedState.nextLoadTarget;
                if (frameTarget != null) {
                    requestManager.clear(frameTarget);
                    animatedState.nextLoadTarget = null;
                }
                frameTarget = animatedState.applyTarget;
                if (frameTarget != null) {
                    requestManager.clear(frameTarget);
                    animatedState.applyTarget = null;
                }
                animatedState.frameDecoder.clear();
                animatedState.isCleared = true;
                return;
            }
            case 0: {
                return;
            }
        }
    }

    /**
     * Only BitmapDrawable and AnimatedDrawable are prepared; any other drawable type passes
     * through with no effect.
     */
    public final void prepareToDraw2() {
        Drawable drawable = this.drawable;
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
            return;
        }
        if (drawable instanceof AnimatedDrawable) {
            ((AnimatedState) ((AnimatedDrawable) drawable).loader.state).firstFrame.prepareToDraw();
        }
    }

    @Override
    public final Class getResourceClass() {
        switch (this.mode) {
            default:
                return AnimatedDrawable.class;
            case 0:
                return this.drawable.getClass();
        }
    }

    @Override
    public final Object get() {
        // A drawable without a constant state is returned itself and shared between callers;
        // otherwise each call builds a new drawable from the shared state.
        Drawable.ConstantState constantState = this.drawable.getConstantState();
        if (constantState == null) {
            return this.drawable;
        }
        return constantState.newDrawable();
    }

    @Override
    public final int getSize() {
        // The animated size is the decoder's byte size plus frameSize. The plain size assumes 4
        // bytes per pixel: 100 by 50 gives 20000. Width 100 with height -1 gives -400, which is
        // clamped to 1.
        switch (this.mode) {
            default: {
                AnimatedState animatedState = (AnimatedState) ((AnimatedDrawable) this.drawable).loader.state;
                int i = animatedState.frameDecoder.getByteSize();
                return animatedState.frameSize + i;
            }
            case 0: {
                Drawable drawable = this.drawable;
                return Math.max(1, drawable.getIntrinsicHeight() * (drawable.getIntrinsicWidth() * 4));
            }
        }
    }

    @Override
    public void initialize() {
        // Mode 1 prepares the first frame directly; every other mode, including 0, uses
        // prepareToDraw2, which picks a path by the drawable's runtime type.
        switch (this.mode) {
            default: {
                prepareToDraw2();
                return;
            }
            case 1: {
                ((AnimatedState) ((AnimatedDrawable) this.drawable).loader.state).firstFrame.prepareToDraw();
            }
        }
    }
}
