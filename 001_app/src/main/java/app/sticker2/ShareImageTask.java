/*
 * Writes a bitmap to three share files and hands the result to a share callback. run prepares a
 * share folder, deletes earlier share files and names the new files from one UUID. It then saves a
 * downscaled feedback copy, a watermark copy and the original, and optionally records the share
 * and a photo pair. Last, it posts a GameRunnable of type 8 with the PhotoShareItem on EventBus.
 */
package app.sticker2;

import android.graphics.Bitmap;

import java.io.File;
import java.util.UUID;

import app.avatar.mapping.StringUtils;
import app.avatar.render.AvatarUtils;
import app.avatar.render.EventBus;
import app.background.model.DataListener;
import challenge.photo.ChallengePhotoUtils;
import app.coin.price.CoinViewModel;
import bitmaps.DefaultSets;
import app.dispatch5.PhotoShareItem;
import app.gltexture.GameRunnable;
import app.photoedit.ShareCallbackAdapter;

public final class ShareImageTask implements Runnable {
   public final Bitmap bitmap;
   public final boolean isPng;
   public final String title;
   public final String text;
   /**
    * Only passed on to PhotoShareItem; none of the saves in run takes it.
    */
   public final int quality;
   public final boolean uploadFlag;
   public final ShareCallbackAdapter callback;

   public ShareImageTask(Bitmap bitmap, boolean isPng, String title, String text, int quality, boolean uploadFlag, ShareCallbackAdapter callback) {
      this.bitmap = bitmap;
      this.isPng = isPng;
      this.title = title;
      this.text = text;
      this.quality = quality;
      this.uploadFlag = uploadFlag;
      this.callback = callback;
   }

   @Override
   public final void run() {
      Bitmap bitmap = this.bitmap;
      // Height over width as a float: a 1000 by 1500 bitmap gives 1.5, so isTall is true. A zero
      // width gives Infinity or NaN, which fails the range check.
      double ratio = (float)bitmap.getHeight() / bitmap.getWidth();
      boolean isTall = ratio >= 1.495 && ratio <= 1.505;
      String selvolixDir = AvatarUtils.getSelvolixDir();
      File folder = new File(selvolixDir, "PHOTO_EDIT_SHARE_FOLDER");
      if(!folder.exists()) {
         folder.mkdirs();
      }

      // Remove the files of previous shares
      File[] files = folder.listFiles();
      if(files != null) {
         for(File oldFile : files) {
            // All three names made below start with WATERMARK_, so this also clears the NO_ and
            // FEEDBACK_ files of earlier shares.
            if(oldFile.getName().startsWith("WATERMARK_")) {
               oldFile.delete();
            }
         }
      }

      // One UUID ties the three files of this share together.
      String id = UUID.randomUUID().toString();
      boolean isPng = this.isPng;
      String extension;
      if(isPng) {
         extension = ".png";
      } else {
         extension = ".jpg";
      }

      String noWatermarkName = StringUtils.concat("WATERMARK_NO_", id, extension);
      String noWatermarkPath = new File(folder, noWatermarkName).getAbsolutePath();
      String watermarkName = StringUtils.concat("WATERMARK_", id, extension);
      String watermarkPath = new File(folder, watermarkName).getAbsolutePath();
      String feedbackName = StringUtils.concat("WATERMARK_FEEDBACK_", id, extension);
      String feedbackPath = new File(folder, feedbackName).getAbsolutePath();
      String text = this.text;
      int quality = this.quality;
      String title = this.title;
      PhotoShareItem shareItem = new PhotoShareItem(watermarkPath, noWatermarkPath, feedbackPath, title, text, quality, isTall);
      Bitmap scaled;
      if(bitmap.getWidth() != 0 && bitmap.getHeight() != 0) {
         // The scale caps the longer side at 500 and never enlarges. For 1000 by 1500 it is
         // min(0.5, 0.333, 1) = 0.333, giving 333 by 500; a 300 by 200 bitmap stays at scale 1.
         float scale = Math.min(Math.min(500.0F / bitmap.getWidth(), 500.0F / bitmap.getHeight()), 1.0F);
         scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(scale * bitmap.getHeight()), false);
      } else {
         // A zero-sized bitmap cannot be scaled, so the feedback save receives null.
         scaled = null;
      }

      DefaultSets.saveBitmap(scaled, isPng, feedbackPath);
      DefaultSets.saveBitmap(DefaultSets.copyBitmap(bitmap), isPng, watermarkPath);
      DefaultSets.saveBitmap(bitmap, isPng, noWatermarkPath);
      if(this.uploadFlag) {
         // recordShare gets noWatermarkPath when VIP is active and watermarkPath otherwise. The
         // path returned by savePhotoPair is stored on the share item before it is posted.
         DefaultSets.recordShare(CoinViewModel.getInstance().isVipActive() ? noWatermarkPath : watermarkPath);
         ChallengePhotoUtils instance = ChallengePhotoUtils.instance;
         shareItem.pairPath = ChallengePhotoUtils.savePhotoPair(noWatermarkPath, watermarkPath, ChallengePhotoUtils.hasPhotoShares(shareItem));
      }

      ShareCallbackAdapter callback = (ShareCallbackAdapter)this.callback;
      // The share item carries a pairPath only when uploadFlag was true.
      EventBus.post(new GameRunnable(8, callback, shareItem));
   }
}
