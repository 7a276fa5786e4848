/*
 * Handles the end of an animation on an AdsConfig owner and picks the next step from
 * animationType. Type 0 starts a further animation on the content view and plays the open Lottie.
 * Type 1 plays the reward Lottie and shows the scaled reward. Any other value plays the finish
 * Lottie. Each view is null-checked, so a missing view just skips its step. Repeat and start
 * events do nothing.
 */
package app.dailyreward;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.airbnb.lottie.LottieAnimationView;

import app.utils.TextFilterUtils;

public final class AnimationEndListener implements Animation.AnimationListener {
   public final int animationType;
   public final AdsConfig dialog;

   public AnimationEndListener(AdsConfig dialog, int animationType) {
      this.animationType = animationType;
      this.dialog = dialog;
   }

   public void onAnimationEnd(Animation animation) {
      int type = this.animationType;
      AdsConfig owner = this.dialog;
      if (type != 0) {
         if (type != 1) {
            LottieAnimationView finishLottie = owner.finishLottie;
            if (finishLottie != null) {
               finishLottie.playAnimation();
            }
         } else {
            LottieAnimationView rewardLottie = owner.rewardLottie;
            if (rewardLottie != null) {
               rewardLottie.playAnimation();
            }

            // The product is cast to int, which drops the fraction: a multiplier of 1.5 and a
            // reward of 7 give 10.5, shown as 10.
            owner.showReward((int)(TextFilterUtils.getRewardMultiplier() * owner.rewardAmount));
         }
      } else {
         View contentView = owner.contentView;
         if (contentView != null) {
            // The animation resource is loaded against the owner's context on every end event, not
            // cached.
            contentView.startAnimation(AnimationUtils.loadAnimation(owner.getContext(), 2130771986));
         }

         LottieAnimationView openLottie = owner.openLottie;
         if (openLottie != null) {
            openLottie.playAnimation();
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
