/*
 * Coroutine job that picks the editor's avatar image for the level's gender and loads the
 * AvatarDefaults held in its container, returning that load result. The level is fixed at
 * construction and copied by create.
 */
package app.clothes4;

import app.avatar2.AvatarDefaults;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.game.level.GameLevelInfo;
import app.privario.EditorViewHolder;
import app.util4.DataUtils;

public final class LoadPanelJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final GameLevelInfo source;
   public LoadPanelJob(GameLevelInfo levelInfo, Continuation continuation2) {
      super(2, continuation2);
      this.source = levelInfo;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation2) {
      return new LoadPanelJob(source, continuation2);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // The first argument must be a CoroutineScope for this cast to pass.
      return ((LoadPanelJob)create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object p1) {
      DataUtils.throwFailure(p1);
      // source must be non-null because isBoy is called on it. The chosen image's container must
      // be an AvatarDefaults.
      return ((AvatarDefaults)EditorViewHolder.getInstance().getImageByGender(source.isBoy()).container).load();
   }
}
