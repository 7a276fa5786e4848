package app.game.syvinex;

import android.animation.Animator;

import mobi.elmerio.selvolix.game.RenriMexEntranceActivity;

public final class EntranceAnimationJob extends P3.i_2 implements V3.p_2 {
    public final RenriMexEntranceActivity activity;
    public final boolean showEnter;

    public EntranceAnimationJob(RenriMexEntranceActivity activity, boolean showEnter, N3.d completion) {
        super(2, completion);
        this.activity = activity;
        this.showEnter = showEnter;
    }

    @Override
    public final N3.d create(Object value, N3.d completion) {
        return new EntranceAnimationJob(activity, showEnter, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((EntranceAnimationJob) create((coroutines.D_2) scope, (N3.d) completion)).invokeSuspend(J3.o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        v.a_2.A(result);
        // Cancel the running set first so an earlier entrance animation cannot overlap the new
        // width animation.
        activity.animatorSet.cancel();
        Animator animator = activity.createWidthAnimator(showEnter);
        // Listener mode 0 follows showing the entrance, mode 1 follows hiding it.
        if (showEnter) {
            animator.addListener(new EntranceAnimationListener(activity, 0));
        } else {
            animator.addListener(new EntranceAnimationListener(activity, 1));
        }

        // Started only after the listener is attached, so the listener receives the start and end
        // events.
        animator.start();

        return J3.o_2.a;
    }
}
