/*
 * Suspend lambda taking a coroutine scope. When run, it rethrows any failure passed in as its
 * result. It then returns the value of ConfigFactory.create(), reached through the root held by
 * the EditorViewHolder instance and its tab state.
 */
package app.task.coin;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.avatar.assets.UiDelegateHolder;

import app.config.loader.ConfigFactory;

import kotlin.jvm.functions.Function2;

import app.privario.EditorViewHolder;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public final class RefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public RefreshCoroutine(int arity, Continuation completion) {
      super(arity, completion);
   }

   public final Continuation create(Object value, Continuation completion) {
      // Ignores the value and builds a fresh instance with arity 2 bound to the new completion, so
      // each invoke runs its own state.
      return new RefreshCoroutine(2, completion);
   }

   public Object invoke(Object scope, Object completion) {
      // Unit is passed as the first result, so throwOnFailure lets a first run through.
      return ((RefreshCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      return ((ConfigFactory)((UiDelegateHolder)EditorViewHolder.getInstance().root).getTabState()).create();
   }
}
