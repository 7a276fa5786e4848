/*
 * Evaluator that moves from start to end by the midpoint of the animation and back to start at its
 * end.
 */
package app.shape;

import android.animation.TypeEvaluator;

public final class FloatPulseEvaluator implements TypeEvaluator {
    @Override
    public final Object evaluate(float fraction, Object start, Object end) {
        Float startValue = (Float)start;
        Float endValue = (Float)end;
        float offset;
        // Example: with start 1 and end 1.2, fraction 0.25 gives 1.1, 0.5 gives 1.2 and 1 gives 1.
        if (fraction < 0.5F) {
            offset = (endValue - startValue) * 2.0F * fraction;
        } else {
            offset = (endValue - startValue) * 2.0F * (1.0F - fraction);
        }

        return startValue + offset;
    }
}
