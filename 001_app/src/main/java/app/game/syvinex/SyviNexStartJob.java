/*
 * Hides the game activity's loading state, either as a coroutine body or by a plain call. The
 * one-argument constructor leaves the completion null, and invoke() runs invokeSuspend straight
 * away. The two-argument invoke goes through create first. Both paths end in the instance method
 * hideLoading and return Unit.
 */
package app.game.syvinex;

import mobi.elmerio.selvolix.game.RenriMexActivity;

public final class SyviNexStartJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final RenriMexActivity activity;

    public SyviNexStartJob(RenriMexActivity activity, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    /** The job run directly on the calling (main) thread, as the selection task ends with it. */
    public SyviNexStartJob(RenriMexActivity activity) {
        this(activity, null);
    }

    /**
     * invokeSuspend is called with Unit, so throwOnFailure passes and hideLoading runs in the same
     * call.
     */
    public final Object invoke() {
        return invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new SyviNexStartJob(activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SyviNexStartJob) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        activity.hideLoading();
        return kotlin.Unit.INSTANCE;
    }
}
