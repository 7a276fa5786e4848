/*
 * Per-frame update listener that rescales a shape from its starting points by the animated factor,
 * then notifies the container's listener and redraws.
 */
package app.shape;

import android.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.List;

import mobi.elmerio.selvolix.photoeditor.core.shape.ShapeContainerView;

public final class ShapeAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final List points;
    public final BaseShape shape;
    public final ShapeContainerView view;

    public ShapeAnimUpdateListener(ShapeContainerView view, BaseShape shape, ArrayList points) {
        this.view = view;
        this.shape = shape;
        this.points = points;
    }

    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int defaultState = ShapeContainerView.DEFAULT_STATE;
        ShapeContainerView view = this.view;
        Float nowVal = (Float)valueAnimator.getAnimatedValue();
        ArrayList points = (ArrayList) this.points;
        BaseShape shape = this.shape;
        // Resetting to the saved points before each scale keeps the factor relative to the start
        // instead of compounding frame after frame. scale may still reject a factor whose result
        // has no edge longer than 100.
        shape.setPoints(points);
        shape.scale(nowVal);
        if (view.reshaperListener != null) {
            view.reshaperListener.onShapeUpdated(shape);
        }

        view.postInvalidate();
    }
}
