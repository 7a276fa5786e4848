/*
 * Owns a dedicated GL handler thread, its EGL objects and a pool of framebuffers, and lets other
 * code run work on that thread. getInstance lazily creates one shared manager. Its first queued
 * task binds the manager to the thread through threadLocal and makes the pbuffer surface current,
 * so current and checkThread then succeed only there. obtainFramebuffer hands out cleared
 * framebuffers of the requested size, clamped to the GL maximum. It reuses entries from
 * activeFramebuffers or cachedFramebuffers and frees the pool when creation fails. post queues
 * work; runAndWait blocks until the work has run.
 */
package app.gltexture;

import android.opengl.GLES20;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import app.editor.TopicQueue;
import app.purchase.GlErrorChecker;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Semaphore;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public final class GlThreadManager {

    /**
     * Maps the GL thread to its manager. It is set only by the task posted in the constructor, so
     * on any other thread current throws.
     */
    public static final ThreadLocal threadLocal = new ThreadLocal();

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built manager.
     */
    public static volatile GlThreadManager instance;

    /**
     * Strong list of released framebuffers waiting for reuse; findCachedFramebuffer scans it
     * first, newest first.
     */
    public final ArrayList activeFramebuffers;

    /**
     * Holds SoftReferences to framebuffers; entries whose target was collected are dropped during
     * scanning.
     */
    public final ArrayList cachedFramebuffers;

    public final HashMap programCache;

    public int[] maxSizeHolder;

    public int[] spareArray;

    /**
     * Read here as the EGL10 API (store), the display (key), the pbuffer surface (executor) and
     * the context (queue).
     */
    public final TopicQueue eglHolder;

    /**
     * Every framebuffer returned by obtainFramebuffer is appended here, and this class never
     * removes one.
     */
    public final ArrayList usedFramebuffers;

    public final Handler handler;

    public GlThreadManager() {
        programCache = new HashMap();
        activeFramebuffers = new ArrayList();
        usedFramebuffers = new ArrayList();
        cachedFramebuffers = new ArrayList();
        spareArray = null;
        maxSizeHolder = null;
        HandlerThread handlerthread = new HandlerThread("GLThread", -4);
        handlerthread.start();
        handler = new Handler(handlerthread.getLooper());
        eglHolder = new TopicQueue();
        // On the GL thread: this manager becomes the thread's current one and the pbuffer context
        // is made current there.
        handler.post(() -> {
            threadLocal.set(this);
            ((EGL10) eglHolder.store).eglMakeCurrent((EGLDisplay) eglHolder.key, (EGLSurface) eglHolder.executor,
                    (EGLSurface) eglHolder.executor, (EGLContext) eglHolder.queue);
        });
    }

    public static void checkThread(GlThreadManager glThreadManager) {
        if (glThreadManager != current())
            throw new IllegalThreadStateException("Run on wrong thread!");
        else
            return;
    }

    public static GlThreadManager current() {
        GlThreadManager glThreadManager = (GlThreadManager) threadLocal.get();
        if (glThreadManager == null)
            throw new IllegalThreadStateException("Must run on opengl thread");
        else
            return glThreadManager;
    }

    public static GlThreadManager getInstance() {
        if (instance == null)
            synchronized (GlThreadManager.class) {
                if (instance == null)
                    instance = new GlThreadManager();
            }
        return instance;
    }

    /**
     * Destroys an EGL surface on the GL thread and ignores null or EGL_NO_SURFACE, so SurfaceTask
     * can call it even when no window surface was ever set.
     */
    public final void releasePbufferSurface(EGLSurface eglsurface)
    {
        checkThread(this);
        TopicQueue holder = eglHolder;
        if (eglsurface != null && eglsurface != EGL10.EGL_NO_SURFACE)
        {
            EGL10 egl10 = (EGL10) holder.store;
            boolean isCurrent = eglsurface.equals(egl10.eglGetCurrentSurface(12377));
            EGLDisplay display = (EGLDisplay) holder.key;
            // Switch to the pbuffer surface before destroying the current one.
            if (isCurrent)
            {
                EGLSurface pbufferSurface = (EGLSurface) holder.executor;
                if (!egl10.eglMakeCurrent(display, pbufferSurface, pbufferSurface, (EGLContext) holder.queue))
                    new GlErrorChecker("attachPbufferSurface failed.", egl10.eglGetError());
            }
            egl10.eglDestroySurface(display, eglsurface);
        }
    }

    /**
     * Matches exact size only, newest entry first. The match is removed from its list, so one
     * pooled framebuffer is not handed out twice. Returns null when nothing fits.
     */
    public final Framebuffer findCachedFramebuffer(int i, int j)
    {
        ArrayList active = activeFramebuffers;
        for(int k = active.size() - 1; k >= 0; k--)
        {
            Framebuffer framebuffer = (Framebuffer) active.get(k);
            if(framebuffer.width == i && framebuffer.height == j)
            {
                active.remove(k);
                return framebuffer;
            }
        }

        ArrayList cached = cachedFramebuffers;
        for(int l = cached.size() - 1; l >= 0; l--)
        {
            Framebuffer framebuffer = (Framebuffer)((SoftReference)cached.get(l)).get();
            if(framebuffer == null)
                cached.remove(l);
            else
            if(framebuffer.width == i && framebuffer.height == j)
            {
                cached.remove(l);
                return framebuffer;
            }
        }

        return null;
    }

    public final Framebuffer obtainFramebuffer(int i, int j)
    {
        checkThread(this);
        // Packing into a long and back leaves positive sizes unchanged; only the clamp below
        // replaces the value.
        long l = (long)i << 32 | (long)j;
        int requestedWidth = (int)(l >> 32);
        int requestedHeight = (int)(l & 0xffffffffL);
        // Clamp to the maximum texture size, keeping the aspect ratio and an even length.
        if(requestedWidth > getMaxTextureSize() || requestedHeight > getMaxTextureSize())
        {
            int scaledWidth;
            int scaledHeight;
            // The longer side becomes the limit, and the other side is scaled and rounded up to
            // even. With a 4096 limit, 4100x1000 gives 1000*4096/4100 = 999, rounded to 1000, so
            // 4096x1000. Equal sides take the else branch.
            if(requestedWidth > requestedHeight)
            {
                scaledWidth = getMaxTextureSize();
                scaledHeight = requestedHeight * scaledWidth / requestedWidth;
                if((scaledHeight & 1) != 0)
                    scaledHeight++;
            } else
            {
                scaledHeight = getMaxTextureSize();
                int width = requestedWidth * scaledHeight / requestedHeight;
                scaledWidth = (width & 1) != 0 ? width + 1 : width;
            }
            l = (long)scaledWidth << 32 | (long)scaledHeight;
        }
        i = (int)(l >> 32);
        j = (int)(l & 0xffffffffL);
        Framebuffer framebuffer = findCachedFramebuffer(i, j);
        if(framebuffer == null)
        {
            framebuffer = Framebuffer.create(i, j);
            if(framebuffer == null)
            {
                // Free every cached framebuffer and retry, then fall back to half size.
                checkThread(this);
                ArrayList active = activeFramebuffers;
                for(Framebuffer cached : (ArrayList<Framebuffer>) active)
                    cached.destroy();
                // The list is cleared only after each entry is destroyed, so no deleted GL ids
                // remain pooled.
                active.clear();
                ArrayList softCached = cachedFramebuffers;
                for(SoftReference reference : (ArrayList<SoftReference>) softCached)
                {
                    Framebuffer cached = (Framebuffer) reference.get();
                    if(cached != null)
                        cached.destroy();
                }
                softCached.clear();
                System.gc();
                framebuffer = Framebuffer.create(i, j);
                String s;
                if(framebuffer != null)
                {
                    s = "Create framebuffer success after clear cache";
                } else
                {
                    // As a last resort, tries half the clamped size, from the pool if one fits,
                    // else newly created; if that fails too, a RuntimeException is thrown. Callers
                    // must therefore read the size from the returned framebuffer.
                    int halfWidth = i / 2;
                    int halfHeight = j / 2;
                    framebuffer = findCachedFramebuffer(halfWidth, halfHeight);
                    if(framebuffer == null)
                    {
                        framebuffer = Framebuffer.create(halfWidth, halfHeight);
                        if(framebuffer == null)
                            throw new RuntimeException((new StringBuilder()).append("Create framebuffer failed ").append(i).append("X").append(j).toString());
                        s = (new StringBuilder()).append("Create framebuffer success after reduce size ").append(halfWidth).append("X").append(halfHeight).toString();
                    } else
                    {
                        s = null;
                    }
                }
                if(s != null)
                    new RuntimeException(s);
            }
        }
        // State is reset to 1 (released copies carry 0), so checkAlive here checks only the
        // thread.
        framebuffer.state = 1;
        framebuffer.checkAlive();
        // Leaves the framebuffer bound and cleared to transparent black, so reused ones do not
        // show earlier contents.
        GLES20.glBindFramebuffer(0x8d40, framebuffer.framebufferId);
        GLES20.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
        GLES20.glClear(16384);
        GlErrorChecker.check("OpenGL occurs error while clear framebuffer");
        usedFramebuffers.add(framebuffer);
        return framebuffer;
    }

    /**
     * GL thread only; the value is queried on the first call and then served from maxSizeHolder.
     */
    public final int getMaxTextureSize()
    {
        checkThread(this);
        if(maxSizeHolder == null){
            maxSizeHolder = new int[1];
            GLES20.glGetIntegerv(3379, maxSizeHolder, 0);
        }
        return maxSizeHolder[0];
    }

    public final void post(Runnable runnable)
    {
        handler.post(runnable);
    }

    /**
     * On the GL looper the runnable runs inline, since waiting on its own queue would deadlock the
     * thread. Elsewhere the caller blocks on a semaphore that is released after the runnable
     * finishes.
     */
    public final void runAndWait(Runnable runnable)
    {
        if(handler.getLooper() == Looper.myLooper())
        {
            runnable.run();
        } else
        {
            Semaphore semaphore = new Semaphore(0);
            handler.post(() -> {
                runnable.run();
                semaphore.release();
            });
            try
            {
                semaphore.acquire();
            }
            catch(InterruptedException interruptedexception)
            {
                // An interrupt ends the wait early: the stack trace is printed and the method
                // returns, while the runnable may still be queued.
                interruptedexception.printStackTrace();
            }
        }
    }
}
