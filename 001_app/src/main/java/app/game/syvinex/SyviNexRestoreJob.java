package app.game.syvinex;

import mobi.elmerio.selvolix.game.RenriMexActivity;

/**
 * Job that only hides the activity's loading indicator once invoked.
 */
public final class SyviNexRestoreJob extends P3.i_2 implements V3.p_2 {
    public final RenriMexActivity activity;

    public SyviNexRestoreJob(RenriMexActivity activity, N3.d completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final N3.d create(Object value, N3.d completion) {
        return new SyviNexRestoreJob(activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SyviNexRestoreJob) create((coroutines.D_2) scope, (N3.d) completion)).invokeSuspend(J3.o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The incoming result goes through v.a_2.A before the loading indicator is hidden.
        v.a_2.A(result);
        RenriMexActivity.hideLoading(activity);
        return J3.o_2.a;
    }
}
