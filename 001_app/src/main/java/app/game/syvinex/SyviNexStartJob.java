package app.game.syvinex;

import mobi.elmerio.selvolix.game.RenriMexActivity;

/**
 * Two-argument job whose only effect is hiding the activity's loading indicator.
 */
public final class SyviNexStartJob extends P3.i_2 implements V3.p_2 {
    public final RenriMexActivity activity;

    public SyviNexStartJob(RenriMexActivity activity, N3.d completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final N3.d create(Object value, N3.d completion) {
        return new SyviNexStartJob(activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh copy per call, so repeated invocations never share state.
        return ((SyviNexStartJob) create((coroutines.D_2) scope, (N3.d) completion)).invokeSuspend(J3.o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        v.a_2.A(result);
        RenriMexActivity.hideLoading(activity);
        return J3.o_2.a;
    }
}
