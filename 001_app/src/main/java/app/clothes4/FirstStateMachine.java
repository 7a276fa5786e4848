/*
 * Continuation that holds the suspended state of ClothesLoader.preloadItem between resumes: a
 * scope, a level, a last value, the label and the resume result.
 */
package app.clothes4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.game.level.GameLevelInfo;

public final class FirstStateMachine extends ContinuationImpl {
   public CoroutineScope scope;
   public GameLevelInfo chunk;
   public Object lastValue;
   public int label;
   public Object result;
   public final ClothesLoader loader;

   public FirstStateMachine(ClothesLoader clothesLoader2, Continuation completion) {
      super((Continuation) completion);
      this.loader = clothesLoader2;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit is set on label, then preloadItem is re-entered with null and 0 arguments and
      // this object as its continuation.
      this.label |= Integer.MIN_VALUE;
      return this.loader.preloadItem(null, 0, null, this);
   }
}
