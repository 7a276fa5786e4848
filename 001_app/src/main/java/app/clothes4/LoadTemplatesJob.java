/*
 * Coroutine job without captured state that loads the ConfigFactory returned by the editor root's
 * getStickerTabTipText and returns the load result. create builds a fresh job of arity 2 for every
 * launch and ignores its value argument.
 */
package app.clothes4;

import app.config.loader.ConfigFactory;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.avatar.assets.UiDelegateHolder;
import app.privario.EditorViewHolder;
import app.util4.DataUtils;

public final class LoadTemplatesJob extends SuspendLambda implements Function2<Object, Object, Object> {
   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new LoadTemplatesJob(2, completion);
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((LoadTemplatesJob) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      DataUtils.throwFailure(result);
      // The root must be a UiDelegateHolder and getStickerTabTipText must return a ConfigFactory,
      // or a ClassCastException ends the job.
      return ((ConfigFactory) ((UiDelegateHolder) EditorViewHolder.getInstance().root).getStickerTabTipText()).load();
   }

   public LoadTemplatesJob(int arity, Continuation completion) {
      super(arity, completion);
   }
}
