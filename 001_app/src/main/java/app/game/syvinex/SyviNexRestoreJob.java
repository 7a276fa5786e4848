/*
 * Clears the loading state of a RenriMexActivity inside a coroutine, by calling the static
 * RenriMexActivity.hideLoading with the captured activity, then returns Unit.
 */
package app.game.syvinex;

import mobi.elmerio.selvolix.game.RenriMexActivity;

public final class SyviNexRestoreJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final RenriMexActivity activity;

    public SyviNexRestoreJob(RenriMexActivity activity, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // Each started coroutine gets a new instance bound to the same activity; the value
        // argument is not used.
        return new SyviNexRestoreJob(activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SyviNexRestoreJob) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine resumed with a failure, throwOnFailure rethrows it and hideLoading is
        // skipped.
        kotlin.ResultKt.throwOnFailure(result);
        RenriMexActivity.hideLoading(activity);
        return kotlin.Unit.INSTANCE;
    }
}
