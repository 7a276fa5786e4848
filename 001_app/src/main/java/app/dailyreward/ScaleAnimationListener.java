/*
 * Chains scale animations on an AdsConfig owner. When one animation ends, type 0 starts
 * nextAnimation on primaryScaleView, and any other type starts it on secondaryScaleView. A null
 * view is skipped. Repeat and start events do nothing.
 */
package app.dailyreward;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

public final class ScaleAnimationListener implements Animation.AnimationListener {
   public final int animationType;
   public final Animation nextAnimation;
   public final AdsConfig dialog;

   /**
    * nextAnimation is built elsewhere and only started here, so its timing and scale come from the
    * caller.
    */
   public ScaleAnimationListener(AdsConfig dialog, ScaleAnimation nextAnimation, int animationType) {
      this.animationType = animationType;
      this.dialog = dialog;
      this.nextAnimation = nextAnimation;
   }

   public void onAnimationEnd(Animation animation) {
      int type = this.animationType;
      AdsConfig owner = this.dialog;
      if (type != 0) {
         View secondaryView = owner.secondaryScaleView;
         if (secondaryView != null) {
            secondaryView.startAnimation(this.nextAnimation);
         }
      } else {
         View primaryView = owner.primaryScaleView;
         if (primaryView != null) {
            View view = owner.primaryScaleView;
            if (view != null) {
               view.startAnimation(this.nextAnimation);
            }
         }
      }

   }

   public void onAnimationRepeat(Animation animation) {
      if (this.animationType != 0) {
         ;
      }
   }

   public void onAnimationStart(Animation animation) {
      if (this.animationType != 0) {
         ;
      }
   }
}
