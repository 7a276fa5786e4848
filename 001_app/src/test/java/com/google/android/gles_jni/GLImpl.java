package com.google.android.gles_jni;

/** Test-only stand-in for the GL driver handle each EGL context carries (see EGLImpl here); GL calls go through GLES20. */
public class GLImpl implements javax.microedition.khronos.opengles.GL {
}
