package app.gltexture;

import android.graphics.Bitmap;

/**
 * A texture that a filter reads from or draws into. It starts with one reference; recycle drops
 * it, and the last drop hands the GL objects back through release.
 */
public abstract class RenderTarget {

    public int refCount = 1;

    public abstract Bitmap getBitmap();

    public abstract int getFramebufferId();

    public abstract int getHeight();

    public abstract int getTextureId();

    public abstract int getWidth();

    public abstract boolean hasOwnership();

    public abstract void release();

    public final void recycle() {
        if (--refCount == 0) {
            release();
        }
    }
}
