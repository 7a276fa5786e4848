/*
 * Continuation that holds the suspended state of ClothesLoader.loadClothesInfos between resumes: a
 * SparseArray of views, a context, a scope, the label and the resume result.
 */
package app.clothes4;

import android.content.Context;
import android.util.SparseArray;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class SecondStateMachine extends ContinuationImpl {
   public SparseArray views;
   public Context context;
   public CoroutineScope scope;
   public Object result;
   public int label;
   public final ClothesLoader loader;

   public SecondStateMachine(ClothesLoader clothesLoader2, Continuation completion) {
      super((Continuation)completion);
      this.loader = clothesLoader2;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit of label is set before loadClothesInfos is re-entered with null and 0
      // arguments and this object as its continuation.
      this.label |= Integer.MIN_VALUE;
      return this.loader.loadClothesInfos(null, 0, null, this);
   }
}
