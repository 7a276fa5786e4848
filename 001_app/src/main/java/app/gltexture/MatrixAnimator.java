/*
 * Animates a GLZoomImageView's displayMatrix from one Matrix to another over 200 ms. Each frame
 * rebuilds all nine entries through StringUtils.lerp from the end and start values and the
 * animated fraction between 0 and 1. The view is then handed the change from its old matrix to the
 * new one, and only after that does it store the new one.
 */
package app.gltexture;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import app.avatar.mapping.StringUtils;
import mobi.elmerio.selvolix.photoeditor.core.opengl.GLZoomImageView;

public final class MatrixAnimator extends ValueAnimator implements ValueAnimator.AnimatorUpdateListener
{

    public final GLZoomImageView view;
    public final float[] startValues;
    public final float[] endValues;
    public final float[] currentValues;

    public MatrixAnimator(final GLZoomImageView view, final Matrix initialTransform, final Matrix targetTransform, final int duration)
    {
        startValues = new float[9];
        endValues = new float[9];
        currentValues = new float[9];
        this.view = view;
        setFloatValues(0f, 1f);
        setDuration(200L);
        addUpdateListener(this);
        initialTransform.getValues(startValues);
        targetTransform.getValues(endValues);
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator animation)
    {
        float value = (float) animation.getAnimatedValue();
        for (int i = 0; i < 9; i++)
        {
            currentValues[i] = StringUtils.lerp(endValues[i], startValues[i], value, startValues[i]);
        }
        Matrix matrix = new Matrix();
        matrix.setValues(currentValues);
        Matrix postM = new Matrix();
        // postM becomes new × inverse(old), the delta that carries the previous display matrix
        // onto the new one; it must be computed before displayMatrix is overwritten.
        view.displayMatrix.invert(postM);
        postM.postConcat(matrix);
        Matrix tempM = new Matrix(postM);
        view.displayMatrix.setValues(currentValues);
        view.applyMatrixDelta(tempM);
        // The image matrix is pushed to the view only once it reports ready.
        if (view.isReady())
        {
            view.setImageMatrix(view.displayMatrix);
        }
    }
}
