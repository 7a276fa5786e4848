package app.avatar6;

import app.home.nav.MainTabController;

import app.model2.ConfigHolder;

import app.privario.EditorViewHolder;

import app.suits.ClothesCache;

/**
 * Loads the clothes cache held as the editor root's current tab.
 */
public final class TemplateCatalogJob extends P3.i_2 implements V3.p_2 {
    public TemplateCatalogJob(int arity, N3.d completion) {
        super(arity, completion);
    }

    @Override
    public final N3.d create(Object value, N3.d completion) {
        return new TemplateCatalogJob(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((TemplateCatalogJob) create((coroutines.D_2) scope, (N3.d) completion)).invokeSuspend(J3.o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        v.a_2.A(result);
        AvatarHelper helper = AvatarHelper.INSTANCE;
        MainTabController tabController = (MainTabController) EditorViewHolder.getInstance().root;
        ClothesCache clothesCache = (ClothesCache) tabController.currentTab;
        // Casts throw ClassCastException if the root, current tab or loaded result has another
        // type.
        return (ConfigHolder) clothesCache.loadAll();
    }
}
