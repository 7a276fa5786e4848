package it.sephiroth.android.library.imagezoom;

import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * Not a library class: reaches ImageViewTouchBase's protected members (package access) for the
 * app's merged animation and runnable classes (app.task.AnimationListener kind 0).
 */
public final class ImageZoomAccess {
    private ImageZoomAccess() {
    }

    /** The supplementary (user) matrix. */
    public static Matrix suppMatrix(ImageViewTouchBase view) {
        return view.mSuppMatrix;
    }

    /** The translation that centres the image in both directions for this matrix. */
    public static RectF getCenter(ImageViewTouchBase view, Matrix matrix) {
        return view.getCenter(matrix, true, true);
    }

    public static void postTranslate(ImageViewTouchBase view, float dx, float dy) {
        view.postTranslate(dx, dy);
    }

    /** zoomTo(scale, centerX, centerY): the zoom step of pinch and animated zooms. */
    public static void zoomTo(ImageViewTouchBase view, float scale, float centerX, float centerY) {
        view.zoomTo(scale, centerX, centerY);
    }

    /** zoomTo(scale, centerX, centerY, durationMs): the animated zoom of a double tap. */
    public static void zoomTo(ImageViewTouchBase view, float scale, float centerX, float centerY, long durationMs) {
        view.zoomTo(scale, centerX, centerY, durationMs);
    }

    /** panBy(dx, dy): one step of an animated scroll. */
    public static void panBy(ImageViewTouchBase view, double dx, double dy) {
        view.panBy(dx, dy);
    }

    /** Cancels and drops the running zoom or scroll animation. */
    public static void stopAllAnimations(ImageViewTouchBase view) {
        view.stopAllAnimations();
    }

    public static int defaultAnimationDuration(ImageViewTouchBase view) {
        return view.mDefaultAnimationDuration;
    }

    public static void setUserScaled(ImageViewTouchBase view, boolean userScaled) {
        view.mUserScaled = userScaled;
    }

    public static boolean scaleEnabled(ImageViewTouch view) {
        return view.mScaleEnabled;
    }

    public static boolean scrollEnabled(ImageViewTouch view) {
        return view.mScrollEnabled;
    }

    public static android.view.ScaleGestureDetector scaleDetector(ImageViewTouch view) {
        return view.mScaleDetector;
    }

    /** When the last pointer went up (uptime ms); flings within 150 ms of it are ignored. */
    public static long pointerUpTime(ImageViewTouch view) {
        return view.mPointerUpTime;
    }

    /**
     * The listener set with setDoubleTapListener. The library keeps it in a private field with no
     * getter, so it is read by reflection.
     */
    public static ImageViewTouch.OnImageViewTouchDoubleTapListener doubleTapListener(ImageViewTouch view) {
        try {
            java.lang.reflect.Field field = ImageViewTouch.class.getDeclaredField("mDoubleTapListener");
            field.setAccessible(true);
            return (ImageViewTouch.OnImageViewTouchDoubleTapListener) field.get(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
