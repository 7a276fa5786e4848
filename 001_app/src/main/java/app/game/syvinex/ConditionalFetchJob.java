package app.game.syvinex;

import app.avatar2.AvatarDefaults;

import app.privario.EditorViewHolder;

public final class ConditionalFetchJob extends P3.i_2 implements V3.p_2 {
    /**
     * Passed to getImageByGender to pick which result's titleBar supplies the defaults.
     */
    public final boolean enabled;

    public ConditionalFetchJob(boolean enabled, N3.d continuation2) {
        super(2, continuation2);
        this.enabled = enabled;
    }

    @Override
    public final N3.d create(Object value, N3.d completion) {
        return new ConditionalFetchJob(enabled, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ConditionalFetchJob) create((coroutines.D_2) scope, (N3.d) completion)).invokeSuspend(J3.o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        v.a_2.A(result);
        // Throws ClassCastException if titleBar for the chosen value is not an AvatarDefaults.
        AvatarDefaults defaults = (AvatarDefaults) EditorViewHolder.getInstance().getImageByGender(enabled).titleBar;
        return defaults.getDefaults();
    }
}
