/*
 * Animator listener for shape animations. When an animation is cancelled, it restores the shape to
 * the points it had before the animation, notifies the container's reshaper listener and requests
 * a redraw; the other callbacks do nothing.
 */
package app.shape;

import android.animation.Animator;

import java.util.ArrayList;
import java.util.List;

import mobi.elmerio.selvolix.photoeditor.core.shape.ShapeContainerView;

public final class ShapeAnimListener implements Animator.AnimatorListener {
    public final List startPoints;
    public final BaseShape shape;
    public final ShapeContainerView view;

    public ShapeAnimListener(ShapeContainerView view, BaseShape shape, ArrayList startPoints) {
        this.view = view;
        this.shape = shape;
        this.startPoints = startPoints;
    }

    public final void onAnimationCancel(Animator animator) {
        ArrayList points = (ArrayList) this.startPoints;
        BaseShape shape = this.shape;
        // setPoints copies each point, so later edits to the shape do not change startPoints.
        shape.setPoints(points);
        ShapeContainerView view = this.view;
        if (view.reshaperListener != null) {
            view.reshaperListener.onShapeUpdated(shape);
        }

        view.postInvalidate();
    }

    public void onAnimationEnd(Animator animator) {
    }

    public void onAnimationRepeat(Animator animator) {
    }

    public void onAnimationStart(Animator animator) {
    }
}
