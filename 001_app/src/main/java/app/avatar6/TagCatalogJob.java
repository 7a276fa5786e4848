package app.avatar6;

import app.clothes.data.ClothesIndex;

import app.home.nav.MainTabController;

import app.privario.EditorViewHolder;

import app.suits.ClothesCache;

/**
 * Loads from the stickerTabTip cache, not from currentTab as TemplateCatalogJob does.
 */
public final class TagCatalogJob extends P3.i_2 implements V3.p_2 {
    public TagCatalogJob(int arity, N3.d completion) {
        super(arity, completion);
    }

    @Override
    public final N3.d create(Object value, N3.d completion) {
        return new TagCatalogJob(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((TagCatalogJob) create((coroutines.D_2) scope, (N3.d) completion)).invokeSuspend(J3.o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        v.a_2.A(result);
        AvatarHelper helper = AvatarHelper.INSTANCE;
        MainTabController tabController = (MainTabController) EditorViewHolder.getInstance().root;
        ClothesCache clothesCache = (ClothesCache) tabController.stickerTabTip;
        // The loaded result must be a ClothesIndex, or the cast throws ClassCastException.
        return (ClothesIndex) clothesCache.loadAll();
    }
}
