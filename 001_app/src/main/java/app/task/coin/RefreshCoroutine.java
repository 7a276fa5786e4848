package app.task.coin;

import J3.o_2;

import P3.i_2;

import app.home.nav.MainTabController;

import app.config.loader.ConfigFactory;

import kotlin.jvm.functions.Function2;

import app.privario.EditorViewHolder;

import app.util4.DataUtils;

import coroutine.context.Continuation2;

import coroutines.D_2;

public final class RefreshCoroutine extends i_2 implements Function2 {
   public RefreshCoroutine(int arity, Continuation2 completion) {
      super(arity, completion);
   }

   /**
    * Ignores value; each call builds a fresh two-argument instance.
    */
   public final Continuation2 create(Object value, Continuation2 completion) {
      return new RefreshCoroutine(2, completion);
   }

   /**
    * Scope is cast to D_2 even though create ignores it, so a wrong type still fails here.
    */
   public Object invoke(Object scope, Object completion) {
      return ((RefreshCoroutine)this.create((D_2)scope, (Continuation2)completion)).invokeSuspend(o_2.a);
   }

   public final Object invokeSuspend(Object result) {
      DataUtils.throwFailure(result);
      // The casts require the root and its tab state to have these types; otherwise a
      // ClassCastException is thrown.
      return ((ConfigFactory)((MainTabController)EditorViewHolder.getInstance().root).tabState).create();
   }
}
