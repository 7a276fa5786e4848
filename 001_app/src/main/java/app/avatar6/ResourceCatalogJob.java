package app.avatar6;

import app.config.loader.ConfigFactory;

import app.home.nav.MainTabController;

import app.privario.EditorViewHolder;

import app.avatarformat.AvatarFormat;

/**
 * Creates the avatar format from the ConfigFactory held in the editor root's binding field.
 */
public final class ResourceCatalogJob extends P3.i_2 implements V3.p_2 {
    public ResourceCatalogJob(int arity, N3.d completion) {
        super(arity, completion);
    }

    @Override
    public final N3.d create(Object value, N3.d completion) {
        return new ResourceCatalogJob(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ResourceCatalogJob) create((coroutines.D_2) scope, (N3.d) completion)).invokeSuspend(J3.o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        v.a_2.A(result);
        AvatarHelper helper = AvatarHelper.INSTANCE;
        MainTabController tabController = (MainTabController) EditorViewHolder.getInstance().root;
        ConfigFactory configFactory = (ConfigFactory) tabController.binding;
        // Throws ClassCastException if createFormat returns anything other than an AvatarFormat.
        return (AvatarFormat) configFactory.createFormat();
    }
}
