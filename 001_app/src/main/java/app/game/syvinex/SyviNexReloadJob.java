package app.game.syvinex;

import mobi.elmerio.selvolix.game.RenriMexActivity;

/**
 * Hides the loading indicator of the held activity when run, and does nothing else.
 */
public final class SyviNexReloadJob extends P3.i_2 implements V3.p_2 {
    public final RenriMexActivity activity;

    public SyviNexReloadJob(RenriMexActivity activity, N3.d completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final N3.d create(Object value, N3.d completion) {
        return new SyviNexReloadJob(activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke runs a new copy made by create, never this instance itself.
        return ((SyviNexReloadJob) create((coroutines.D_2) scope, (N3.d) completion)).invokeSuspend(J3.o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        v.a_2.A(result);
        RenriMexActivity.hideLoading(activity);
        return J3.o_2.a;
    }
}
