/*
 * Returns the defaults from the titleBar of the image that the given flag selects, inside a
 * coroutine. It repeats MaskJob's lookup, but the flag comes from the constructor instead of a
 * selection's hasChanges, and the result is returned without a cast.
 */
package app.game.syvinex;

import app.avatar2.AvatarDefaults;

import app.privario.EditorViewHolder;

public final class ConditionalFetchJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean enabled;

    public ConditionalFetchJob(boolean enabled, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.enabled = enabled;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new ConditionalFetchJob(enabled, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ConditionalFetchJob) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // Only the cast to AvatarDefaults is checked here, so a titleBar of another type throws
        // ClassCastException.
        AvatarDefaults defaults = (AvatarDefaults) EditorViewHolder.getInstance().getImageByGender(enabled).titleBar;
        return defaults.getDefaults();
    }
}
