// Stand-in for the PhotoView library (com.github.chrisbanes:PhotoView, only on JitPack, not served): the
// touch handler of a PhotoView. The picture is fitted to the view's padded area, then scaled between the
// minimum and maximum scale by a pinch and moved by a drag, through the view's image matrix.
package com.github.chrisbanes.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Keeps the zoom in suppMatrix on top of the fitted baseMatrix and sets their product as the image
 * matrix after each pinch, drag or update(). Unlike the library, this stub has no double-tap or
 * fling, so the medium scale is only stored.
 */
public class PhotoViewAttacher implements View.OnTouchListener {
    private final ImageView imageView;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private float minScale = 1.0f;
    private float midScale = 1.75f;
    private float maxScale = 3.0f;
    private float lastX, lastY;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setOnTouchListener(this);
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float target = getScale() * factor;
                if (target < minScale) factor = minScale / getScale();
                if (target > maxScale) factor = maxScale / getScale();
                suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        scaleDetector.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && ev.getPointerCount() == 1) {
                    // Unlike the library, drags are not held to the view's edges.
                    suppMatrix.postTranslate(ev.getX() - lastX, ev.getY() - lastY);
                    apply();
                }
                lastX = ev.getX();
                lastY = ev.getY();
                break;
        }
        return true;
    }

    /** Fits the picture to the view's padded area again and resets the zoom. */
    public void update() {
        Drawable d = imageView.getDrawable();
        int w = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int h = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        baseMatrix.reset();
        if (d != null && w > 0 && h > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
        }
        suppMatrix.reset();
        apply();
    }

    private void apply() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        imageView.setImageMatrix(drawMatrix);
    }

    public float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return (float) Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X] + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
    }

    /** Scales about the view's centre. */
    public void setScale(float scale) {
        float factor = scale / getScale();
        suppMatrix.postScale(factor, factor, imageView.getRight() / 2f, imageView.getBottom() / 2f);
        apply();
    }

    public float getMinimumScale() { return minScale; }
    /**
     * Unlike the library, these setters don't throw IllegalArgumentException when minimum, medium
     * and maximum fall out of order.
     */
    public void setMinimumScale(float scale) { minScale = scale; }
    public float getMediumScale() { return midScale; }
    public void setMediumScale(float scale) { midScale = scale; }
    public float getMaximumScale() { return maxScale; }
    public void setMaximumScale(float scale) { maxScale = scale; }
}
