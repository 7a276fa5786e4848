/*
 * Calls the static RenriMexActivity.hideLoading for the captured activity as a coroutine body and
 * completes with Unit, with no suspension point in between.
 */
package app.game.syvinex;

import mobi.elmerio.selvolix.game.RenriMexActivity;

public final class SyviNexResumeJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final RenriMexActivity activity;

    public SyviNexResumeJob(RenriMexActivity activity, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new SyviNexResumeJob(activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke builds a fresh copy through create and runs it at once with Unit as input; the
        // scope argument must be a CoroutineScope, or the cast throws.
        return ((SyviNexResumeJob) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        RenriMexActivity.hideLoading(activity);
        return kotlin.Unit.INSTANCE;
    }
}
