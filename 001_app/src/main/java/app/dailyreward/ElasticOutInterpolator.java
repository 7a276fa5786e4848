package app.dailyreward;

import android.view.animation.Interpolator;

public final class ElasticOutInterpolator implements Interpolator {
   // Exponentially decaying sine wave that overshoots and settles at 1.
   public float getInterpolation(float input) {
      double decay = Math.pow(2.0D, (double)-10 * input);
      // Input 0 gives sin(-π/2)·1 + 1 = 0; input 1 gives about 1.001.
      return (float)(Math.sin((input - 0.4F / 4) * 6.283185307179586D / 0.4F) * decay + 1.0D);
   }
}
