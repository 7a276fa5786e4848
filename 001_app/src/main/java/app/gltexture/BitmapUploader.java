/*
 * Uploads a bitmap into a pooled GL framebuffer texture once, then hands out read-only TextureCopy
 * views of it. createTexture must run on the GL thread. The first call obtains a framebuffer from
 * GlThreadManager, scales the bitmap if the sizes differ, uploads it and drops the bitmap. Later
 * calls only check the thread and reuse that framebuffer.
 */
package app.gltexture;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;

import app.purchase.GlErrorChecker;

public final class BitmapUploader {

    public int width;
    public Bitmap bitmap;
    public Framebuffer framebuffer;
    public GlThreadManager glThread;

    public static BitmapUploader fromBitmap(Bitmap bitmap) {
        // A null or recycled bitmap yields null rather than an uploader, so callers must check the
        // result.
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }

        BitmapUploader bitmapUploader = new BitmapUploader();
        bitmapUploader.bitmap = bitmap;
        bitmapUploader.width = bitmap.getWidth();
        bitmap.getHeight();
        return bitmapUploader;
    }

    public final TextureCopy createTexture() {
        if (glThread == null) {
            glThread = GlThreadManager.current();
            // The framebuffer may be smaller than the bitmap, because obtainFramebuffer clamps to
            // the maximum texture size. For example, 5000x2500 with a 4096 limit gives 4096x2048,
            // so the bitmap is scaled by 0.8192 on both axes.
            framebuffer = glThread.obtainFramebuffer(
                    bitmap.getWidth(),
                    bitmap.getHeight()
            );

            if (bitmap.isRecycled()) {
                // A bitmap recycled in the meantime leaves the framebuffer blank, with state 0.
                framebuffer.state = 0;
            } else {
                Framebuffer target = framebuffer;
                Bitmap source = bitmap;
                target.checkAlive();
                int bitmapWidth = source.getWidth();
                int targetHeight = target.height;
                int targetWidth = target.width;
                // Scale the bitmap to the framebuffer size when they differ.
                if (targetWidth != bitmapWidth || targetHeight != source.getHeight()) {
                    int sourceWidth = source.getWidth();
                    int sourceHeight = source.getHeight();
                    Matrix matrix = new Matrix();
                    matrix.postScale((float) targetWidth / sourceWidth, (float) targetHeight / sourceHeight);
                    source = Bitmap.createBitmap(source, 0, 0, sourceWidth, sourceHeight, matrix, true);
                }
                GLES20.glBindTexture(3553, target.textureId);
                GLUtils.texSubImage2D(3553, 0, 0, 0, source);
                Log.d("GLFramebufferImpl", (new StringBuilder()).append("GLFramebuffer ").append(target.textureId).append(" attach bitmap:").append(targetWidth).append("X").append(targetHeight).toString());
                target.state = 2;
                GlErrorChecker.check("OpenGL occurs error while set bitmap to framebuffer");
            }

            // Nulling the field lets the bitmap be collected, since the pixels now live in the
            // texture.
            bitmap = null;
        } else {
            GlThreadManager.checkThread(glThread);
        }

        TextureCopy textureCopy = new TextureCopy();
        textureCopy.framebuffer = framebuffer;
        return textureCopy;
    }
}
