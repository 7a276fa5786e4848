package app.avatar.image;

import android.graphics.Bitmap;

import engine.ImageLoaderRequest;

import request.ImageLoadListener;

import target.ImageTarget;

/**
 * Image callback that triggers reward processing with a fixed count, whether the image loads or
 * fails.
 */
public final class BitmapConsumer implements ImageLoadListener {
   public final int callbackType;
   public final int count;
   public final LinkRewardFragment fragment;

   public BitmapConsumer(LinkRewardFragment fragment, int count, int callbackType) {
      this.callbackType = callbackType;
      this.fragment = fragment;
      this.count = count;
   }

   public void onResourceReady(Object resource, Object model, ImageTarget imageTarget, int dataSource) {
      int type = this.callbackType;
      // All callbackType branches run the same call, so the type does not change behaviour.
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

   }

   /**
    * A failed load reports the same count as a successful one.
    */
   public void onLoadFailed(ImageLoaderRequest error, Object model, ImageTarget imageTarget) {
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

   }
}
