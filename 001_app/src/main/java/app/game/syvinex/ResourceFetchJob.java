package app.game.syvinex;

import app.config.loader.ConfigFactory;

import app.home.nav.MainTabController;

import app.privario.EditorViewHolder;

public final class ResourceFetchJob extends P3.i_2 implements V3.p_2 {
    public ResourceFetchJob(int arity, N3.d completion) {
        super(arity, completion);
    }

    @Override
    public final N3.d create(Object value, N3.d completion) {
        // Copies are always made with arity 2, regardless of the constructor argument used here.
        return new ResourceFetchJob(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ResourceFetchJob) create((coroutines.D_2) scope, (N3.d) completion)).invokeSuspend(J3.o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        v.a_2.A(result);
        MainTabController tabController = (MainTabController) EditorViewHolder.getInstance().root;
        // Reads the binding field, not currentTab; a ClassCastException follows if it is not a
        // ConfigFactory.
        ConfigFactory configFactory = (ConfigFactory) tabController.binding;
        return configFactory.createFormat();
    }
}
