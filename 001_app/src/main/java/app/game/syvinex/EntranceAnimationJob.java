/*
 * Starts the width animation of the entrance screen as a coroutine body, in the direction that
 * showEnter selects. The activity's animatorSet is cancelled first and createWidthAnimator
 * supplies a new animator. An EntranceAnimationListener, built with variant 0 when showEnter is
 * set and 1 otherwise, is attached before the animator starts.
 */
package app.game.syvinex;

import android.animation.Animator;

import mobi.elmerio.selvolix.game.RenriMexEntranceActivity;

public final class EntranceAnimationJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final RenriMexEntranceActivity activity;
    public final boolean showEnter;

    public EntranceAnimationJob(RenriMexEntranceActivity activity, boolean showEnter, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.showEnter = showEnter;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new EntranceAnimationJob(activity, showEnter, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((EntranceAnimationJob) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // Cancelling first keeps the set's animation from running alongside the new one.
        activity.animatorSet.cancel();
        Animator animator = activity.createWidthAnimator(showEnter);
        if (showEnter) {
            // The listener is attached before start so it receives every event of this run.
            animator.addListener(new EntranceAnimationListener(activity, 0));
        } else {
            animator.addListener(new EntranceAnimationListener(activity, 1));
        }

        animator.start();

        return kotlin.Unit.INSTANCE;
    }
}
