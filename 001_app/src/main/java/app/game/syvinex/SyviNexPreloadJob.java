package app.game.syvinex;

import app.popup.PopupUtils;

import mobi.elmerio.selvolix.game.RenriMexActivity;

/**
 * Job that shows the default tip popup on the held activity.
 */
public final class SyviNexPreloadJob extends P3.i_2 implements V3.p_2 {
    public final RenriMexActivity activity;

    public SyviNexPreloadJob(RenriMexActivity activity, N3.d completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final N3.d create(Object value, N3.d completion) {
        return new SyviNexPreloadJob(activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SyviNexPreloadJob) create((coroutines.D_2) scope, (N3.d) completion)).invokeSuspend(J3.o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        v.a_2.A(result);
        // Shown only after v.a_2.A has handled the incoming result.
        PopupUtils.showDefaultTip(activity);
        return J3.o_2.a;
    }
}
