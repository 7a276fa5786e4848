/*
 * Glide listener for a bitmap request that calls LinkRewardFragment.tryProcessRewards with the
 * fragment and the stored count, whether the load succeeds or fails. Both callbacks return false,
 * which leaves Glide to hand the bitmap or the error to the target as usual. callbackType selects
 * one of three branches, for 0, 1 and any other value. Each branch makes the same call, so every
 * value behaves the same.
 */
package app.avatar.image;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

public final class BitmapConsumer implements RequestListener<Bitmap> {
   public final int callbackType;
   public final int count;
   public final LinkRewardFragment fragment;

   /**
    * count reaches tryProcessRewards unchanged; for example, 5 here means
    * tryProcessRewards(fragment, 5) on either outcome.
    */
   public BitmapConsumer(LinkRewardFragment fragment, int count, int callbackType) {
      this.callbackType = callbackType;
      this.fragment = fragment;
      this.count = count;
   }

   @Override
   public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> imageTarget, DataSource dataSource, boolean isFirstResource) {
      int type = this.callbackType;
      if (type != 0) {
         if (type != 1) {
            Bitmap bitmap = (Bitmap)resource;
            LinkRewardFragment.tryProcessRewards(this.fragment, this.count);
         } else {
            Bitmap bitmap = (Bitmap)resource;
            LinkRewardFragment.tryProcessRewards(this.fragment, this.count);
         }
      } else {
         Bitmap bitmap = (Bitmap)resource;
         LinkRewardFragment.tryProcessRewards(this.fragment, this.count);
      }
      return false;
   }

   /**
    * A failed load still runs reward processing with the same count, so the reward step never
    * waits on the image arriving.
    */
   @Override
   public boolean onLoadFailed(GlideException error, Object model, Target<Bitmap> imageTarget, boolean isFirstResource) {
      int type = this.callbackType;
      if (type != 0) {
         if (type != 1) {
            LinkRewardFragment.tryProcessRewards(this.fragment, this.count);
         } else {
            LinkRewardFragment.tryProcessRewards(this.fragment, this.count);
         }
      } else {
         LinkRewardFragment.tryProcessRewards(this.fragment, this.count);
      }
      return false;
   }
}
