package app.purchase;

import android.opengl.GLES20;

/**
 * The GL code's error: built with the EGL or GL error code that a failed call left, or (the
 * JSON reader's use) with the exception that made a parse fail. check throws it when GL reports an
 * error after a step.
 */
public class GlErrorChecker extends RuntimeException {

    public final int errorCode;

    public GlErrorChecker(String message, int errorCode) {
        super(message + " (error 0x" + Integer.toHexString(errorCode) + ")");
        this.errorCode = errorCode;
    }

    public GlErrorChecker(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public static void check(String step) {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            throw new GlErrorChecker(step, error);
        }
    }
}
