/*
 * Coroutine job that loads the clothes image for one entry of a list through Glide, center-cropped
 * and at immediate priority, and returns the loaded resource. The list and index are fixed at
 * construction and copied by create. invokeSuspend blocks on Glide's future, which Glide does not
 * permit on the main thread.
 */
package app.clothes4;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import app.avatar.render.AvatarUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import app.selrodex.GlideRequestManager;
import app.util4.DataUtils;

import java.util.ArrayList;
import java.util.List;

import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo;

public final class LoadClothesThumbJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Context context;
   public final List items;
   public final int index;

   public LoadClothesThumbJob(Context context, ArrayList items, int index, Continuation completion) {
      super(2, completion);
      this.context = context;
      this.items = items;
      this.index = index;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The field is typed List but is only ever set from the ArrayList constructor parameter, so
      // this cast holds.
      return new LoadClothesThumbJob(this.context, (ArrayList) this.items, this.index, completion);
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((LoadClothesThumbJob) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      DataUtils.throwFailure(result);
      // Blocks until the image is loaded at its original size
      try {
      // index must lie within items and the entry must be a ClothesUIUnitInfo, or get or the cast
      // throws before the load begins.
      return ((GlideRequestManager) Glide.with(this.context)).load(AvatarUtils.getClothesUrl((ClothesUIUnitInfo) this.items.get(this.index))).dontAnimate()
            .transform(new CenterCrop()).priority(Priority.IMMEDIATE).submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
      } catch (InterruptedException | java.util.concurrent.ExecutionException e) {
         // invokeSuspend declares no checked exceptions: the failure goes up unchecked, with its cause.
         throw new RuntimeException(e);
      }
   }
}
