/*
 * Lets GL setup code run on the JVM host. eglGetDisplay always hands back one shared display, and
 * creation calls wrap a fresh number from handle(). eglMakeCurrent records the surfaces and
 * context that the eglGetCurrent* queries later report. Destroying, swapping, waiting and querying
 * do nothing beyond returning true.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * Test-only stand-in for the device's EGL driver (the GPU part the JVM host lacks). Robolectric never
 * loads javax.* in its sandbox, so javax.microedition.khronos.egl.EGLContext.getEGL() builds this class
 * outside it, where no @Implements shadow reaches: it is replaced here on the test classpath instead.
 * Every call succeeds with non-null handles; the current surface and context are kept per thread.
 */
public class EGLImpl implements EGL10 {
    private final EGLDisplayImpl display = new EGLDisplayImpl(1);
    /**
     * handle() pre-increments, so the first context or surface created gets 2.
     */
    private long nextHandle = 1;
    private final ThreadLocal<EGLSurface> currentDraw = new ThreadLocal<>();
    private final ThreadLocal<EGLSurface> currentRead = new ThreadLocal<>();
    private final ThreadLocal<EGLContext> currentContext = new ThreadLocal<>();

    /**
     * Synchronized, so callers on different threads never receive the same number.
     */
    private synchronized long handle() { return ++nextHandle; }

    public EGLDisplay eglGetDisplay(Object nativeDisplay) { return display; }
    /**
     * Reports version 1.4, written only when the array has room for both numbers. A null or
     * one-slot array is left alone, and the call still succeeds.
     */
    public boolean eglInitialize(EGLDisplay d, int[] version) { if (version != null && version.length > 1) { version[0] = 1; version[1] = 4; } return true; }
    /**
     * Whatever attributes are asked for, exactly one config is reported. num[0] becomes 1, and
     * configs[0] is filled only when an array with a positive size is passed, so a count-only
     * query works too.
     */
    public boolean eglChooseConfig(EGLDisplay d, int[] attribs, EGLConfig[] configs, int size, int[] num) {
        if (configs != null && size > 0) configs[0] = new EGLConfigImpl(1);
        if (num != null) num[0] = 1;
        return true;
    }
    public EGLContext eglCreateContext(EGLDisplay d, EGLConfig c, EGLContext share, int[] attribs) { return new EGLContextImpl(handle()); }
    public EGLSurface eglCreatePbufferSurface(EGLDisplay d, EGLConfig c, int[] attribs) { return new EGLSurfaceImpl(handle()); }
    public EGLSurface eglCreateWindowSurface(EGLDisplay d, EGLConfig c, Object window, int[] attribs) { return new EGLSurfaceImpl(handle()); }
    public EGLSurface eglCreatePixmapSurface(EGLDisplay d, EGLConfig c, Object pixmap, int[] attribs) { return new EGLSurfaceImpl(handle()); }
    public boolean eglMakeCurrent(EGLDisplay d, EGLSurface draw, EGLSurface read, EGLContext ctx) {
        currentDraw.set(draw); currentRead.set(read); currentContext.set(ctx); return true;
    }
    /**
     * EGL_READ selects the read surface and any other value the draw surface. A thread that never
     * made anything current gets EGL_NO_SURFACE.
     */
    public EGLSurface eglGetCurrentSurface(int readdraw) {
        EGLSurface s = readdraw == EGL_READ ? currentRead.get() : currentDraw.get();
        return s == null ? EGL_NO_SURFACE : s;
    }
    public EGLContext eglGetCurrentContext() { EGLContext c = currentContext.get(); return c == null ? EGL_NO_CONTEXT : c; }
    /**
     * The display counts as current only while the calling thread has a context, so eglMakeCurrent
     * with a null context turns this back to EGL_NO_DISPLAY.
     */
    public EGLDisplay eglGetCurrentDisplay() { return currentContext.get() == null ? EGL_NO_DISPLAY : display; }
    /**
     * No bookkeeping is kept, so a destroyed context stays current on its thread until
     * eglMakeCurrent replaces it.
     */
    public boolean eglDestroyContext(EGLDisplay d, EGLContext ctx) { return true; }
    public boolean eglDestroySurface(EGLDisplay d, EGLSurface s) { return true; }
    public boolean eglSwapBuffers(EGLDisplay d, EGLSurface s) { return true; }
    public boolean eglCopyBuffers(EGLDisplay d, EGLSurface s, Object pixmap) { return true; }
    public boolean eglTerminate(EGLDisplay d) { return true; }
    public boolean eglReleaseThread() { return true; }
    public boolean eglWaitGL() { return true; }
    public boolean eglWaitNative(int engine, Object bindTarget) { return true; }
    public int eglGetError() { return EGL_SUCCESS; }
    /**
     * Queries leave the caller's value arrays unwritten.
     */
    public boolean eglQueryContext(EGLDisplay d, EGLContext ctx, int attr, int[] value) { return true; }
    public boolean eglQuerySurface(EGLDisplay d, EGLSurface s, int attr, int[] value) { return true; }
    public String eglQueryString(EGLDisplay d, int name) { return ""; }
    public boolean eglGetConfigAttrib(EGLDisplay d, EGLConfig c, int attr, int[] value) { return true; }
    /**
     * Delegates with no attributes, so listing configs yields the same single config as choosing
     * one.
     */
    public boolean eglGetConfigs(EGLDisplay d, EGLConfig[] configs, int size, int[] num) { return eglChooseConfig(d, null, configs, size, num); }
}
