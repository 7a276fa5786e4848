/*
 * Coroutine job with no captured state that asks the editor's current tab, taken as a
 * ClothesCache, to load everything, and returns that result. create ignores its value argument and
 * makes a fresh job of arity 2.
 */
package app.clothes4;

import app.suits.ClothesCache;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.avatar.assets.UiDelegateHolder;
import app.privario.EditorViewHolder;
import app.util4.DataUtils;

public final class LoadConfigJob extends SuspendLambda implements Function2<Object, Object, Object> {
   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new LoadConfigJob(2, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((LoadConfigJob) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      DataUtils.throwFailure(result);
      // Both casts must hold: the editor root must be a UiDelegateHolder and its current tab a
      // ClothesCache, or a ClassCastException ends the job.
      return ((ClothesCache) ((UiDelegateHolder) EditorViewHolder.getInstance().root).getCurrentTab()).loadAll();
   }

   public LoadConfigJob(int arity, Continuation completion) {
      super(arity, completion);
   }
}
