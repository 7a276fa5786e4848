/*
 * Wraps one GL texture with a framebuffer attached to it, tracks its size and a state code, and
 * reads its pixels back into a bitmap. getBitmap, the id getters, release and destroy all go
 * through checkAlive, which requires the GL thread that created the object and a state other than
 * 3 (dead). release does not free the GL objects: it moves the ids into a new instance queued in
 * the thread's activeFramebuffers, where they can be reused by size. destroy deletes them. All
 * reads share one soft-referenced pixel buffer.
 */
package app.gltexture;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.util.Log;

import app.purchase.GlErrorChecker;

import java.lang.ref.SoftReference;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class Framebuffer extends RenderTarget {

    public int framebufferId;
    public int height;
    public int state;
    public int textureId;
    public int width;
    public GlThreadManager glThread;

    /**
     * Capacity in pixels of the shared read-back buffer below. The buffer holds 4 bytes per pixel
     * and may be cleared by the collector.
     */
    public static int pixelBufferSize;
    public static SoftReference pixelBufferRef;

    /**
     * Creates an i by j texture, allocated without data, and attaches it to a new framebuffer,
     * which stays bound on return. If the status check fails, both objects are deleted, state
     * becomes 3 and null is returned. obtainFramebuffer answers null by freeing its pool and
     * retrying.
     */
    public static Framebuffer create(int i, int j) {
        Framebuffer framebuffer = new Framebuffer();
        framebuffer.framebufferId = -1;
        framebuffer.textureId = -1;
        framebuffer.glThread = GlThreadManager.current();
        framebuffer.width = i;
        framebuffer.height = j;
        framebuffer.state = 1;

        int ai[] = new int[1];
        GLES20.glGenTextures(1, ai, 0);
        GLES20.glBindTexture(3553, ai[0]);
        GLES20.glTexParameterf(3553, 10240, 9729F);
        GLES20.glTexParameterf(3553, 10241, 9729F);
        GLES20.glTexParameterf(3553, 10242, 33071F);
        GLES20.glTexParameterf(3553, 10243, 33071F);
        GLES20.glTexImage2D(3553, 0, 6408, i, j, 0, 6408, 5121, null);
        int ai1[] = new int[1];
        GLES20.glGenFramebuffers(1, ai1, 0);
        GLES20.glBindFramebuffer(36160, ai1[0]);
        GLES20.glFramebufferTexture2D(36160, 36064, 3553, ai[0], 0);
        if (GLES20.glCheckFramebufferStatus(36160) != 36053) {
            GLES20.glDeleteFramebuffers(1, ai1, 0);
            GLES20.glDeleteTextures(1, ai, 0);
            framebuffer.state = 3;
        }

        GlErrorChecker.check("OpenGL occurs error while create framebuffer");
        framebuffer.textureId = ai[0];
        framebuffer.framebufferId = ai1[0];
        Log.d("GLFramebufferImpl", (new StringBuilder()).append("GLFramebuffer ").append(framebuffer.textureId).append(" created:").append(i).append("X").append(j).toString());

        if (framebuffer.state == 3) {
            return null;
        }
        return framebuffer;
    }

    @Override
    public final Bitmap getBitmap() {
        checkAlive();
        Bitmap bitmap;

        SoftReference softReference = pixelBufferRef;
        ByteBuffer byteBuffer = null;
        // Reuse needs enough capacity. After a 100x50 read (5000 pixels, 20000 bytes), a 40x40
        // read (1600 pixels) reuses the buffer, while a 100x60 read allocates a new one.
        if (pixelBufferSize >= width * height && softReference != null) {
            byteBuffer = (ByteBuffer) softReference.get();
        }

        if (byteBuffer == null) {
            // Running out of memory for the buffer or for the bitmap makes getBitmap return null
            // instead of throwing.
            try {
                byteBuffer = ByteBuffer.allocate(width * height * 4);
                byteBuffer.order(ByteOrder.nativeOrder());
                pixelBufferRef = new SoftReference(byteBuffer);
                pixelBufferSize = width * height;
            } catch (OutOfMemoryError outOfMemoryError) {
                return null;
            }
        }

        // Both rewinds make the GL read and the bitmap copy start at byte 0, in a buffer that may
        // be larger than this frame.
        byteBuffer.rewind();
        GLES20.glBindFramebuffer(36160, framebufferId);
        GLES20.glReadPixels(0, 0, width, height, 6408, 5121, byteBuffer);
        try {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError outOfMemoryError) {
            return null;
        }
        byteBuffer.rewind();
        bitmap.copyPixelsFromBuffer(byteBuffer);

        return bitmap;
    }


    @Override
    public final int getFramebufferId() {
        checkAlive();
        return framebufferId;
    }

    @Override
    public final int getHeight() {
        return height;
    }

    @Override
    public final int getTextureId() {
        checkAlive();
        return textureId;
    }

    @Override
    public final int getWidth()
    {
        return width;
    }

    @Override
    public final boolean hasOwnership()
    {
        return true;
    }

    @Override
    public final void finalize()
            throws Throwable
    {
        super.finalize();
        // A released (dead) instance handed its GL objects to a pooled one, which frees them.
        if (state != 3)
            glThread.post(this::destroy);
    }

    @Override
    public final void release()
    {
        checkAlive();
        // After release this instance is dead: its id getters and destroy throw, while getWidth
        // and getHeight still answer.
        Framebuffer framebuffer = new Framebuffer();
        framebuffer.framebufferId = -1;
        framebuffer.textureId = -1;
        GlThreadManager thread = glThread;
        framebuffer.glThread = thread;
        framebuffer.framebufferId = framebufferId;
        framebuffer.textureId = textureId;
        framebuffer.width = width;
        framebuffer.height = height;
        framebuffer.state = 0;
        state = 3;
        // Hand the GL objects over to a fresh instance kept for reuse.
        GlThreadManager.checkThread(thread);
        thread.activeFramebuffers.add(framebuffer);
    }

    public final void checkAlive()
    {
        GlThreadManager.checkThread(glThread);
        if(state == 3)
            throw new RuntimeException("Framebuffer is dead");
        else
            return;
    }

    /**
     * Deletes the framebuffer and texture on the owning GL thread and marks the instance dead, so
     * a second destroy throws from checkAlive.
     */
    public final void destroy()
    {
        checkAlive();
        Log.d("GLFramebufferImpl", (new StringBuilder()).append("GLFramebuffer ").append(textureId).append(" destroyed:").append(width).append("X").append(height).toString());
        int ai[] = new int[1];
        ai[0] = framebufferId;
        GLES20.glDeleteFramebuffers(1, ai, 0);
        ai = new int[1];
        ai[0] = textureId;
        GLES20.glDeleteTextures(1, ai, 0);
        state = 3;
    }
}
