/*
 * Coroutine job that fetches a decoration's icon through Glide at screen size, center-cropped, in
 * ARGB_8888 and at immediate priority, then returns the same Decoration. Each launch goes through
 * create, which copies the decoration and context into a new job. invokeSuspend waits on Glide's
 * future, and Glide refuses that wait on the main thread.
 */
package app.clothes4;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import app.avatar4.ScreenUtils;
import app.decoration5.Decoration;
import app.core.AppHelpers;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import app.selrodex.GlideRequestManager;
import app.util4.DataUtils;

public final class LoadBitmapSyncJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Decoration source;
   public final Context context;
   public LoadBitmapSyncJob(Decoration decoration, Context context, Continuation continuation2) {
      super(2, continuation2);
      this.source = decoration;
      this.context = context;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation2) {
      return new LoadBitmapSyncJob(source, context, continuation2);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // The first argument must be a CoroutineScope, or the cast throws before any loading.
      return ((LoadBitmapSyncJob)create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object p1) {
      DataUtils.throwFailure(p1);
      Decoration clothes = source;
      // With no decoration the result is null and Glide is never called. With one, the result is
      // the Decoration, not the bitmap from get().
      if(clothes != null) {
         // Blocks until the image has been fetched and decoded at screen size
         try {
         ((GlideRequestManager) Glide.with(context)).load(AppHelpers.buildIconUrl(clothes.id, clothes.icon)).priority(Priority.IMMEDIATE).transform(new CenterCrop())
               .dontAnimate().apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888)).submit(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight()).get();
         } catch (InterruptedException | java.util.concurrent.ExecutionException e) {
            // invokeSuspend declares no checked exceptions: the failure goes up unchecked, with its cause.
            throw new RuntimeException(e);
         }
      } else {
         clothes = null;
      }

      return clothes;
   }
}
