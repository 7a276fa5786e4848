/*
 * Time interpolator that maps 0..1 onto 0..1 using two sine halves. It rises fast at both ends and
 * flattens near the middle, where the halves meet at 0.5 with zero slope.
 */
package app.shape;

import android.animation.TimeInterpolator;

public final class SineInterpolator implements TimeInterpolator {
    public final float getInterpolation(float input) {
        double value = (double)input;
        float result = input;
        // Example: 0.25 maps to about 0.354, 0.5 to 0.5, 0.75 to about 0.646 and 1 to 1.
        if (value <= 0.5D) {
            result = (float)Math.sin(value * Math.PI);
        } else {
            result = (float)((double)2.0F - Math.sin(value * Math.PI));
        }

        return result / (float)2;
    }
}
