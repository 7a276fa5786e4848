/*
 * Presents a render target on a view's window surface and follows that surface's lifecycle.
 * SurfaceHolder callbacks hand work to the view's GL thread, some of it synchronously, and
 * Choreographer frames run the view's pipeline. onResult, called on the GL thread, makes the
 * window surface current and clears it to the view background. It then fits the target into the
 * view using the display matrix, draws it with blending and swaps buffers. viewWidth, viewHeight
 * and eglSurface are also changed by SurfaceTask.
 */
package app.gltexture;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.view.Choreographer;
import android.view.SurfaceHolder;

import app.avatar.mapping.StringUtils;
import app.editor.TopicQueue;
import app.gfx.buffer.FloatVertexBuffer;
import app.purchase.GlErrorChecker;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

import mobi.elmerio.selvolix.photoeditor.core.opengl.GLImageView;

public final class GlRenderer
        implements android.view.SurfaceHolder.Callback2, android.view.Choreographer.FrameCallback, ResultListener
{

    public final GLImageView view;
    public final GlFilter filter;
    /**
     * While null, scheduleFrame does nothing.
     */
    public volatile Choreographer choreographer;
    public EGLSurface eglSurface;
    public int viewWidth;
    public int viewHeight;
    public final float[] vertexCoords;

    public GlRenderer(GLImageView glimageview)
    {
        viewWidth = 0;
        viewHeight = 0;
        view = glimageview;
        filter = new GlFilter(2131820571);
        vertexCoords = new float[8];
    }

    @Override
    public final void onResult(RenderTarget rendertarget)
    {
        GlThreadManager glthreadmanager = GlThreadManager.current();
        EGLSurface eglsurface = eglSurface;
        GlThreadManager.checkThread(glthreadmanager);
        TopicQueue topicqueue = glthreadmanager.eglHolder;
        EGL10 egl10 = (EGL10) topicqueue.store;
        // Switches to the window surface only when another surface, such as the pbuffer, is
        // current.
        if(!eglsurface.equals(egl10.eglGetCurrentSurface(12377)) && !egl10.eglMakeCurrent((EGLDisplay) topicqueue.key, eglsurface, eglsurface, (EGLContext) topicqueue.queue))
            new GlErrorChecker("eglMakeCurrent failed.", egl10.eglGetError());
        GLES20.glBindFramebuffer(36160, 0);
        GLES20.glClearColor((float)Color.red(view.backgroundColor) / 255F, (float)Color.green(view.backgroundColor) / 255F, (float)Color.blue(view.backgroundColor) / 255F, 1.0F);
        GLES20.glClear(16384);
        GlErrorChecker.check("OpenGL occurs error while clear surface view");
        // The previous image size is kept so that any change, including to 0x0 when the target is
        // null, posts SurfaceTask action 2 to the view, which runs view.shareState.
        int i = view.imageWidth;
        int j = view.imageHeight;
        int k;
        if(rendertarget == null)
            k = 0;
        else
            k = rendertarget.getWidth();
        view.imageWidth = k;
        if(rendertarget == null)
            k = 0;
        else
            k = rendertarget.getHeight();
        view.imageHeight = k;
        k = view.imageWidth;
        int l = view.imageHeight;
        if(i != k || j != l)
            view.post(new SurfaceTask(this, 2));
        if(rendertarget != null)
        {
            filter.setTexture("inputImageTexture", rendertarget);
            int imageWidth = view.imageWidth;
            int imageHeight = view.imageHeight;
            int width = viewWidth;
            int height = viewHeight;
            Matrix matrix = view.displayMatrix;
            float af[] = vertexCoords;
            RectF rect = new RectF();
            // The quad is reset from GlFilter.VERTICES every frame, so adjustments never build up.
            // With an identity matrix and equal sizes, it stays as copied.
            System.arraycopy(GlFilter.VERTICES, 0, af, 0, af.length);
            if(!matrix.isIdentity() || imageWidth != width || imageHeight != height)
            {
                float surfaceWidth = width;
                float scaledWidth = imageWidth;
                float surfaceHeight = height;
                float scaledHeight = imageHeight;
                // Fit-center: for a 1080x1920 surface and a 2000x1000 image, scale is min(0.54,
                // 1.92) = 0.54. That gives 1080x540, centred at (0, 690, 1080, 1230) before the
                // display matrix maps it.
                float scale = Math.min(surfaceWidth / scaledWidth, surfaceHeight / scaledHeight);
                scaledWidth *= scale;
                scaledHeight *= scale;
                rect.set((surfaceWidth - scaledWidth) / 2.0F, (surfaceHeight - scaledHeight) / 2.0F, (scaledWidth + surfaceWidth) / 2.0F, (scaledHeight + surfaceHeight) / 2.0F);
                matrix.mapRect(rect);
                // Move the quad edges onto the fitted image rectangle after the display matrix is applied.
                float x0 = af[0];
                float y0 = af[1];
                float x1 = af[2];
                float y1 = af[3];
                float x2 = af[4];
                float y2 = af[5];
                float x3 = af[6];
                float y3 = af[7];
                // Each margin is a fraction of the surface size; in that example left and right
                // are 0, and top and bottom are 690/1920, about 0.36. Left and right recompute
                // vertices 0 and 2, then 1 and 3, from their row partners. Top and bottom then
                // recompute vertices 2 and 3, then 0 and 1, from their column partners, passing in
                // the already shifted values.
                float left = rect.left / surfaceWidth;
                float newX0 = af[0] = StringUtils.interpolate(x1, x0, left, x0);
                float newY0 = af[1] = StringUtils.interpolate(y1, y0, left, y0);
                float newX2 = af[4] = StringUtils.interpolate(x3, x2, left, x2);
                float newY2 = af[5] = StringUtils.interpolate(y3, y2, left, y2);
                float right = (surfaceWidth - rect.right) / surfaceWidth;
                float newX1 = af[2] = StringUtils.interpolate(x0, x1, right, x1);
                float newY1 = af[3] = StringUtils.interpolate(y0, y1, right, y1);
                float newX3 = af[6] = StringUtils.interpolate(x2, x3, right, x3);
                float newY3 = af[7] = StringUtils.interpolate(y2, y3, right, y3);
                float top = rect.top / surfaceHeight;
                af[4] = StringUtils.interpolate(x0, x2, top, newX2);
                af[5] = StringUtils.interpolate(y0, y2, top, newY2);
                af[6] = StringUtils.interpolate(x1, x3, top, newX3);
                af[7] = StringUtils.interpolate(y1, y3, top, newY3);
                float bottom = (surfaceHeight - rect.bottom) / surfaceHeight;
                af[0] = StringUtils.interpolate(x2, x0, bottom, newX0);
                af[1] = StringUtils.interpolate(y2, y0, bottom, newY0);
                af[2] = StringUtils.interpolate(x3, x1, bottom, newX1);
                af[3] = StringUtils.interpolate(y3, y1, bottom, newY1);
            }
            GlFilter glfilter = filter;
            float positions[] = vertexCoords;
            glfilter.uniforms.put("position", new FloatVertexBuffer(positions));
            // Blending is enabled only around this draw and disabled again, so the clear and later
            // GL work on this thread are unaffected.
            GLES20.glEnable(3042);
            GLES20.glBlendFuncSeparate(1, 771, 0, 1);
            filter.drawFrame(0, viewWidth, viewHeight, 5, 4);
            GLES20.glDisable(3042);
            GlErrorChecker.check("OpenGL occurs error while draw to surface view");
        }
        // Swaps whatever surface is current on the view's GL thread, normally eglSurface after the
        // switch above.
        GlThreadManager glThread = view.glThread;
        GlThreadManager.checkThread(glThread);
        TopicQueue holder = glThread.eglHolder;
        egl10 = (EGL10) holder.store;
        EGLSurface surface = egl10.eglGetCurrentSurface(12377);
        if(!egl10.eglSwapBuffers((EGLDisplay) holder.key, surface))
            new GlErrorChecker("eglSwapBuffers failed.", egl10.eglGetError());
        return;
    }

    /**
     * Removing first keeps at most one callback pending, so repeated requests before a frame yield
     * a single doFrame.
     */
    public final void scheduleFrame()
    {
        if(choreographer != null)
        {
            choreographer.removeFrameCallback(this);
            choreographer.postFrameCallback(this);
        }
    }

    @Override
    public final void doFrame(long l)
    {
        // There is no window surface yet, or SurfaceTask action 1 released it, so the pipeline is
        // not run.
        if(eglSurface == null)
        {
            return;
        } else
        {
            view.pipeline.execute();
            return;
        }
    }

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceholder, int i, int j, int k)
    {
        // Blocks until GameSetupRunnable has run on the GL thread with the new width and height,
        // and only then requests a frame.
        view.glThread.runAndWait(new GameSetupRunnable(this, j, k, surfaceholder));
        scheduleFrame();
    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceholder)
    {
        // Queued without waiting; action 0 sets the filter's texture coordinates for a 180-degree
        // rotation.
        view.glThread.post(new SurfaceTask(this, 0));
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceholder)
    {
        // Waits until action 1 has zeroed the size and destroyed the EGL surface, because the
        // window surface must not be used after this callback returns.
        view.glThread.runAndWait(new SurfaceTask(this, 1));
    }

    @Override
    public final void surfaceRedrawNeeded(SurfaceHolder surfaceholder)
    {
    }

}
