/*
 * Shows the default tip popup for the game activity as a coroutine body. invoke creates a copy
 * bound to the same activity and runs invokeSuspend. invokeSuspend rethrows a failed result, then
 * calls PopupUtils.showDefaultTip once and returns Unit.
 */
package app.game.syvinex;

import app.popup.PopupUtils;

import mobi.elmerio.selvolix.game.RenriMexActivity;

public final class SyviNexPreloadJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final RenriMexActivity activity;

    public SyviNexPreloadJob(RenriMexActivity activity, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new SyviNexPreloadJob(activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SyviNexPreloadJob) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // Nothing here suspends, so the popup call and the Unit return happen in one step.
        PopupUtils.showDefaultTip(activity);
        return kotlin.Unit.INSTANCE;
    }
}
