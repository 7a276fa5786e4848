package mobi.elmerio.selvolix.photoeditor.core.opengl;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import java.util.ArrayList;

import app.gltexture.ObjectRecycler;
import app.gltexture.RefreshCallback;
import app.gltexture.Transformer;
import app.task.ZoomGestureListener;

/**
 * A GL image view the user can pinch, pan, fling and double-tap. The image is first fitted into
 * the view (the base matrix, as the renderer draws it), then zoomMatrix is applied on top; every
 * change of zoomMatrix is passed as a delta to the matrix listeners, so shapes drawn over the image
 * follow it.
 */
public class GLZoomImageView extends GLImageView {

    /** 0: one finger pans and flings; 1: a double tap zooms. */
    public static int gestureMode;

    /** The user's zoom and pan; the same matrix the renderer draws with. */
    public final Matrix zoomMatrix;
    public boolean clickOnTapUp;
    public boolean flingEnabled = true;
    public float maxScale = 4f;
    public Animator zoomAnimator;
    public Animator flingAnimator;
    public OnClickListener clickListener;
    public OnLongClickListener longClickListener;
    /** Told when a pinch ends (the presenter's zoom listener). */
    public Object zoomListener;

    /** While listeners are being told (dispatchDepth > 0), new ones go to pendingMatrixListeners. */
    public int dispatchDepth;
    public ArrayList<OnMatrixChangeListener> matrixListeners;
    public ArrayList<OnMatrixChangeListener> pendingMatrixListeners;

    public final GestureDetector gestureDetector;
    public final ScaleGestureDetector scaleDetector;

    public interface OnMatrixChangeListener {
        void onMatrixChanged(Matrix delta);
    }

    public GLZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        zoomMatrix = displayMatrix;
        gestureDetector = new GestureDetector(context, new ZoomGestureListener(this, 2));
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (!hasImage()) {
                    return false;
                }
                float current = getZoomScale();
                float factor = detector.getScaleFactor();
                float target = Math.max(1f, Math.min(current * factor, maxScale));
                Matrix delta = new Matrix();
                delta.setScale(target / current, target / current, detector.getFocusX(), detector.getFocusY());
                postDelta(delta);
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                // Pulls the image back so no gap opens between its edge and the view's.
                flingBy(0f, 0f);
                if (zoomListener instanceof RefreshCallback) {
                    ((RefreshCallback) zoomListener).onRefresh();
                }
            }
        });
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        clickListener = l;
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener l) {
        longClickListener = l;
    }

    public void setScaleEndListener(Object listener) {
        zoomListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
            if (gestureMode == 0 && event.getPointerCount() == 1 && event.getActionMasked() == MotionEvent.ACTION_MOVE
                    && !Float.isNaN(lastX)) {
                flingBy(event.getX() - lastX, event.getY() - lastY);
            }
        }
        lastX = event.getActionMasked() == MotionEvent.ACTION_UP || event.getPointerCount() > 1 ? Float.NaN : event.getX();
        lastY = event.getY();
        return true;
    }

    private float lastX = Float.NaN;
    private float lastY;

    public boolean hasImage() {
        return imageWidth > 0 && imageHeight > 0;
    }

    public boolean isReady() {
        return hasImage() && getWidth() > 0 && getHeight() > 0;
    }

    public float getMaxScale() {
        return maxScale;
    }

    /** The fit-center matrix from image to view coordinates. */
    public void getBaseMatrix(Matrix matrix) {
        matrix.reset();
        if (!hasImage() || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = Math.min(getWidth() / (float) imageWidth, getHeight() / (float) imageHeight);
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - imageWidth * scale) / 2f, (getHeight() - imageHeight * scale) / 2f);
    }

    public Matrix getTransformMatrix(Matrix matrix) {
        getBaseMatrix(matrix);
        return matrix;
    }

    public float getZoomScale() {
        float[] values = new float[9];
        zoomMatrix.getValues(values);
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    public void cancelAnimations() {
        if (zoomAnimator != null) {
            zoomAnimator.cancel();
            zoomAnimator = null;
        }
        if (flingAnimator != null) {
            flingAnimator.cancel();
            flingAnimator = null;
        }
    }

    /** Tells every matrix listener of a change; listeners added meanwhile join afterwards. */
    public void applyMatrixDelta(Matrix delta) {
        if (matrixListeners != null) {
            dispatchDepth++;
            for (OnMatrixChangeListener listener : matrixListeners) {
                listener.onMatrixChanged(delta);
            }
            dispatchDepth--;
        }
        if (dispatchDepth == 0 && pendingMatrixListeners != null) {
            matrixListeners = pendingMatrixListeners;
            pendingMatrixListeners = null;
        }
    }

    private void postDelta(Matrix delta) {
        zoomMatrix.postConcat(delta);
        applyMatrixDelta(delta);
        setImageMatrix(zoomMatrix);
    }

    /**
     * Moves the image by (dx, dy), but only as far as keeps it covering the view (or centred
     * where it is smaller); false when it could not move.
     */
    public boolean flingBy(float dx, float dy) {
        if (!hasImage()) {
            return false;
        }
        Matrix matrix = new Matrix();
        getBaseMatrix(matrix);
        matrix.postConcat(zoomMatrix);
        RectF rect = new RectF(0f, 0f, imageWidth, imageHeight);
        matrix.mapRect(rect);
        float width = getWidth();
        float height = getHeight();
        float moveX = rect.width() <= width ? width / 2f - rect.centerX() : Math.max(width - rect.right, Math.min(dx, -rect.left));
        float moveY = rect.height() <= height ? height / 2f - rect.centerY() : Math.max(height - rect.bottom, Math.min(dy, -rect.top));
        if (Math.abs(moveX) < 0.01f && Math.abs(moveY) < 0.01f) {
            return false;
        }
        Matrix delta = new Matrix();
        delta.setTranslate(moveX, moveY);
        postDelta(delta);
        return true;
    }

    /** Sets the zoom to the given matrix (a restored snapshot). */
    public void updateMatrix(Matrix matrix) {
        Matrix delta = new Matrix();
        zoomMatrix.invert(delta);
        delta.postConcat(matrix);
        zoomMatrix.set(matrix);
        applyMatrixDelta(delta);
        setImageMatrix(zoomMatrix);
    }

    public void requestRefresh() {
        requestRender();
    }

    public Bitmap getBitmap() {
        return getFilteredBitmap(pipeline.getProcessor());
    }

    /** Renders the source through the given filter on the GL thread and reads the result back. */
    public Bitmap getFilteredBitmap(Transformer filter) {
        final Bitmap[] out = new Bitmap[1];
        glThread.runAndWait(() -> new ObjectRecycler(source, filter, target -> {
            if (target != null) {
                out[0] = target.getBitmap();
                target.recycle();
            }
        }).execute());
        return out[0];
    }
}
