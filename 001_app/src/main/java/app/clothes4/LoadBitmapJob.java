/*
 * Coroutine job that fetches a background's icon through Glide at screen size, center-cropped in
 * ARGB_8888, and then returns the Background it was given. create copies the background and
 * context into a fresh job, and invoke runs it once with Unit. invokeSuspend blocks on Glide's
 * future, and Glide does not allow that wait on the main thread.
 */
package app.clothes4;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import app.avatar4.ScreenUtils;
import app.core.AppHelpers;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.selrodex.GlideRequestManager;
import app.util4.DataUtils;
import app.decoration5.Background;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public final class LoadBitmapJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Background source;
   public final Context context;
   public LoadBitmapJob(Background background, Context context, Continuation continuation2) {
      super(2, continuation2);
      this.source = background;
      this.context = context;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation2) {
      return new LoadBitmapJob(source, context, continuation2);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // invoke needs its first argument to be a CoroutineScope; anything else fails the cast
      // before the job starts.
      return ((LoadBitmapJob)create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object p1) {
      DataUtils.throwFailure(p1);
      Background background = source;
      // A null background skips loading and gives a null result. Otherwise the bitmap that get()
      // returns is dropped, and the Background itself is the result.
      if(background != null) {
         // Blocks until the image has been fetched and decoded at screen size
         try {
         ((GlideRequestManager) Glide.with(context)).load(AppHelpers.buildIconUrl(background.id, background.icon)).dontAnimate().priority(Priority.IMMEDIATE)
               .transform(new CenterCrop()).apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888)).submit(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight()).get();
         } catch (InterruptedException | java.util.concurrent.ExecutionException e) {
            // invokeSuspend declares no checked exceptions: the failure goes up unchecked, with its cause.
            throw new RuntimeException(e);
         }
      } else {
         background = null;
      }

      return background;
   }
}
