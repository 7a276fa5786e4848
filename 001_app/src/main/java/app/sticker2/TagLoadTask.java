/*
 * Loads one list according to type and posts it to a DataListener through a CallbackRunnable on
 * EventBus. Type 0 posts the helper's colors, type 1 queries device images, and any other type
 * posts the helper's icon resource ids.
 */
package app.sticker2;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import app.addtext.TextStyleListObserver;
import app.background.model.DataListener;
import app.avatar.render.EventBus;
import bitmaps.DefaultSets;
import app.utils.TextFilterUtils;

import java.util.ArrayList;

public final class TagLoadTask implements Runnable {
   public final int type;
   public final DataListener callback;

   public TagLoadTask(DataListener dataListener, int type) {
      this.type = type;
      this.callback = dataListener;
   }

   @Override
   public final void run() {
      switch(this.type) {
      case 0: {
         ArrayList defaultItems = PrivaRioHelper.colors;
         // The callback must be a TextStyleListObserver here and in the default case, or the cast
         // throws.
         EventBus.post(new CallbackRunnable((TextStyleListObserver)this.callback, defaultItems, 0));
         return;
      }
      case 1: {
         Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
         String[] projection = new String[]{"date_modified", "_data", "_id"};
         Cursor cursor = null;
         ArrayList images;
         try {
            // Newest images come first by date_modified. Any exception, including a failed query,
            // yields an empty list instead of stopping the task, and the finally block closes the
            // cursor on both paths.
            cursor = TextFilterUtils.application.getContentResolver().query(uri, projection, null, null, "date_modified DESC");
            images = DefaultSets.toList(cursor);
         } catch (Exception e) {
            e.printStackTrace();
            images = new ArrayList<>();
         } finally {
            if(cursor != null) {
               cursor.close();
            }
         }

         EventBus.post(new CallbackRunnable(this.callback, images, 4));
         return;
      }
      default: {
         ArrayList items = PrivaRioHelper.iconResIds;
         EventBus.post(new CallbackRunnable((TextStyleListObserver)this.callback, items, 3));
         return;
      }
      }
   }
}
