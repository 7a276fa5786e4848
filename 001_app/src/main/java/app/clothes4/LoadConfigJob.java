package app.clothes4;

import app.clothes.cache.ClothesCache;
import app.coroutine.Continuation2;
import app.coroutine.SuspendLambda;
import app.coroutine.TwoArgFunction;
import app.coroutine.Unit;
import app.home.nav.MainTabController;
import app.privario.EditorViewHolder;
import app.util4.DataUtils;

/**
 * Coroutine body that returns the result of loadAll on the cache held as the current tab of the
 * shared editor root; it keeps no state of its own, so each run reads the singleton afresh.
 */
public final class LoadConfigJob extends SuspendLambda implements TwoArgFunction {
   @Override
   public final Continuation2 create(Object value, Continuation2 completion) {
      // The incoming value is ignored; every run gets a fresh instance bound only to the new
      // completion.
      return new LoadConfigJob(2, (Continuation2) completion);
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((LoadConfigJob) this.create(value, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the resumed value carries a failure, so a failed earlier step never reaches
      // the load.
      DataUtils.throwFailure(result);
      return ((ClothesCache) ((MainTabController) EditorViewHolder.getInstance().root).currentTab).loadAll();
   }

   public LoadConfigJob(int arity, Continuation2 completion) {
      super(arity, completion);
   }
}
