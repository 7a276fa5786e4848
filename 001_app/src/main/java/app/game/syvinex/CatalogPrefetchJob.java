package app.game.syvinex;

import app.home.nav.MainTabController;

import app.privario.EditorViewHolder;

import app.suits.ClothesCache;

public final class CatalogPrefetchJob extends P3.i_2 implements V3.p_2 {
    public CatalogPrefetchJob(int arity, N3.d completion) {
        super(arity, completion);
    }

    @Override
    public final N3.d create(Object value, N3.d completion) {
        // Always rebuilds with arity 2, whatever arity this instance was constructed with.
        return new CatalogPrefetchJob(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CatalogPrefetchJob) create((coroutines.D_2) scope, (N3.d) completion)).invokeSuspend(J3.o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        v.a_2.A(result);
        // Both casts throw ClassCastException if the editor root or its current tab has another
        // type.
        MainTabController tabController = (MainTabController) EditorViewHolder.getInstance().root;
        ClothesCache clothesCache = (ClothesCache) tabController.currentTab;
        return clothesCache.loadAll();
    }
}
