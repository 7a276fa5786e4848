/*
 * Coroutine job that builds a template list from a clothes selection, an avatar format and a
 * config holder. The three inputs are fixed in the constructor. For each launch, create copies
 * them into a fresh job and invoke runs that copy's invokeSuspend once. The job's result is
 * whatever AvatarUtils.buildTemplateList returns.
 */
package app.clothes4;

import app.avatar2.AvatarFormat;
import app.avatar.render.AvatarUtils;
import app.clothes2.ClothesSelectionState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.model2.ConfigHolder;
import app.util4.DataUtils;

public final class ComputeResultJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ClothesSelectionState source;
   public final AvatarFormat context;
   public final ConfigHolder options;

   public ComputeResultJob(ClothesSelectionState clothesSelectionState, AvatarFormat avatarFormat, ConfigHolder configHolder, Continuation completion) {
      // Arity 2 matches invoke's two arguments; create ignores the first one.
      super(2, (Continuation) completion);
      this.source = clothesSelectionState;
      this.context = avatarFormat;
      this.options = configHolder;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      AvatarFormat avatarFormat = this.context;
      ConfigHolder configHolder = this.options;
      return new ComputeResultJob(this.source, avatarFormat, configHolder, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((ComputeResultJob) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // The resume value goes through DataUtils.throwFailure before the template list is built.
      DataUtils.throwFailure(result);
      ConfigHolder configHolder = this.options;
      return AvatarUtils.buildTemplateList(this.source, this.context, configHolder);
   }
}
