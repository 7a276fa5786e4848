/*
 * Continuation that keeps the locals of ClothesLoader.updateClothesUnit across suspension points.
 * These include a map, a key and value pair, a cached flag, a selection state, an avatar path and
 * a category index.
 */
package app.clothes4;

import java.util.Map;

import app.avatar2.AvatarPath;
import app.clothes2.ClothesSelectionState;
import app.clothes.data.ClothesCategoryIndex;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ThirdStateMachine extends ContinuationImpl {
   public Object value;
   public Object key;
   public boolean isCached;
   public Map map;
   public ClothesSelectionState cache;
   public Object result;
   public AvatarPath entry;
   public ClothesCategoryIndex ref;
   public int label;
   public final ClothesLoader loader;

   public ThirdStateMachine(ClothesLoader clothesLoader2, Continuation completion) {
      super((Continuation)completion);
      this.loader = clothesLoader2;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // label gets its sign bit set, then updateClothesUnit is called again with false, null and
      // this object as its continuation.
      this.label |= Integer.MIN_VALUE;
      return this.loader.updateClothesUnit(false, null, this);
   }
}
