package app.clothes4;

import app.avatar2.AvatarDefaults;
import app.coroutine.Continuation2;
import app.coroutine.CoroutineScope;
import app.coroutine.SuspendLambda;
import app.coroutine.TwoArgFunction;
import app.coroutine.Unit;
import app.level.LevelInfo;
import app.privario.EditorViewHolder;
import app.util4.DataUtils;

/**
 * Coroutine body that loads the avatar defaults for the gender of the given level info.
 */
public final class LoadPanelJob extends SuspendLambda implements TwoArgFunction {
   public final LevelInfo source;
   public LoadPanelJob(LevelInfo levelInfo, Continuation2 continuation2) {
      super(2, continuation2);
      this.source = levelInfo;
   }

   @Override
   public final Continuation2 create(Object value, Continuation2 continuation2) {
      return new LoadPanelJob(source, continuation2);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((LoadPanelJob)create((CoroutineScope)p1, (Continuation2)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object p1) {
      DataUtils.throwFailure(p1);
      // The source must not be null, because isMale is read from it directly.
      return ((AvatarDefaults)EditorViewHolder.getInstance().getImageByGender(source.isMale).container).load();
   }
}
