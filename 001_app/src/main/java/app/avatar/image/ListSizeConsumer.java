package app.avatar.image;

import engine.ImageLoaderRequest;

import request.ImageLoadListener;

import target.ImageTarget;

import android.graphics.Bitmap;

import java.util.List;

/**
 * Reads items.size() at callback time, so list changes made before loading finishes are counted.
 */
public final class ListSizeConsumer implements ImageLoadListener {
   public final int callbackType;
   public final List items;
   public final LinkRewardFragment fragment;

   public ListSizeConsumer(LinkRewardFragment fragment, List items, int callbackType) {
      this.callbackType = callbackType;
      this.fragment = fragment;
      this.items = items;
   }

   /**
    * Both callbackType branches do the same thing; an empty list passes 0.
    */
   public void onResourceReady(Object resource, Object model, ImageTarget imageTarget, int dataSource) {
      int type = this.callbackType;
      if (type != 0) {
         Bitmap bitmap = (Bitmap)resource;
         int size = this.items.size();
         LinkRewardFragment.tryProcessRewards(this.fragment, size);
      } else {
         Bitmap bitmap = (Bitmap)resource;
         int size = this.items.size();
         LinkRewardFragment.tryProcessRewards(this.fragment, size);
      }

   }

   /**
    * Failure reports the same size as success.
    */
   public void onLoadFailed(ImageLoaderRequest error, Object model, ImageTarget imageTarget) {
      int type = this.callbackType;
      if (type != 0) {
         int size = this.items.size();
         LinkRewardFragment.tryProcessRewards(this.fragment, size);
      } else {
         int size = this.items.size();
         LinkRewardFragment.tryProcessRewards(this.fragment, size);
      }

   }
}
