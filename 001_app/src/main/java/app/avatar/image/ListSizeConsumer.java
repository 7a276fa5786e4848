/*
 * Glide listener for a bitmap request that passes the current size of the items list to
 * LinkRewardFragment.tryProcessRewards, on both success and failure. Both callbacks return false,
 * so Glide still delivers the result to its target. The size is read only when the callback fires,
 * so items added or removed after the request count too. callbackType splits into two branches
 * that do the same thing.
 */
package app.avatar.image;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import android.graphics.Bitmap;

import java.util.List;

public final class ListSizeConsumer implements RequestListener<Bitmap> {
   public final int callbackType;
   public final List items;
   public final LinkRewardFragment fragment;

   public ListSizeConsumer(LinkRewardFragment fragment, List items, int callbackType) {
      this.callbackType = callbackType;
      this.fragment = fragment;
      this.items = items;
   }

   @Override
   public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> imageTarget, DataSource dataSource, boolean isFirstResource) {
      int type = this.callbackType;
      if (type != 0) {
         Bitmap bitmap = (Bitmap)resource;
         // For example, a list of three items gives tryProcessRewards(fragment, 3), and an empty
         // list gives 0.
         int size = this.items.size();
         LinkRewardFragment.tryProcessRewards(this.fragment, size);
      } else {
         Bitmap bitmap = (Bitmap)resource;
         int size = this.items.size();
         LinkRewardFragment.tryProcessRewards(this.fragment, size);
      }
      return false;
   }

   @Override
   public boolean onLoadFailed(GlideException error, Object model, Target<Bitmap> imageTarget, boolean isFirstResource) {
      int type = this.callbackType;
      if (type != 0) {
         // Failure uses the same live size, so rewards follow the list and not the image.
         int size = this.items.size();
         LinkRewardFragment.tryProcessRewards(this.fragment, size);
      } else {
         int size = this.items.size();
         LinkRewardFragment.tryProcessRewards(this.fragment, size);
      }
      return false;
   }
}
