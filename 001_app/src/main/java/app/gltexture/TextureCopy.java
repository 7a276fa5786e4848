/*
 * Read-only RenderTarget over another framebuffer's texture. It reports that framebuffer's size,
 * texture and pixels, refuses to be drawn into, and owns nothing, so release leaves the
 * framebuffer untouched.
 */
package app.gltexture;

import android.graphics.Bitmap;

public final class TextureCopy extends RenderTarget {

    public Framebuffer framebuffer;

    public TextureCopy() {
    }

    @Override
    public final Bitmap getBitmap()
    {
        return framebuffer.getBitmap();
    }

    @Override
    public final int getFramebufferId()
    {
        throw new RuntimeException("Can not draw to copied framebuffer");
    }

    @Override
    public final int getHeight()
    {
        return framebuffer.height;
    }

    @Override
    public final int getTextureId()
    {
        // Fails if the underlying framebuffer was released or destroyed, or when called off its GL
        // thread.
        framebuffer.checkAlive();
        return framebuffer.textureId;
    }

    @Override
    public final int getWidth()
    {
        return framebuffer.width;
    }

    @Override
    public final boolean hasOwnership()
    {
        return false;
    }

    @Override
    public final void release()
    {
    }
}
