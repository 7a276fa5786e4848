package app.clothes4;

import app.config.loader.ConfigFactory;
import app.coroutine.Continuation2;
import app.coroutine.SuspendLambda;
import app.coroutine.TwoArgFunction;
import app.coroutine.Unit;
import app.home.nav.MainTabController;
import app.privario.EditorViewHolder;
import app.util4.DataUtils;

/**
 * Coroutine body that loads through the config factory held in the root controller's binding field
 * and returns what it loads.
 */
public final class LoadItemsJob extends SuspendLambda implements TwoArgFunction {
   @Override
   public final Continuation2 create(Object value, Continuation2 completion) {
      return new LoadItemsJob(2, completion);
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((LoadItemsJob) this.create(value, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failure passed in on resume is rethrown before any loading starts.
      DataUtils.throwFailure(result);
      return ((ConfigFactory) ((MainTabController) EditorViewHolder.getInstance().root).binding).load();
   }

   public LoadItemsJob(int arity, Continuation2 completion) {
      super(arity, completion);
   }
}
