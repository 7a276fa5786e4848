package app.avatar6;

import app.clothes.data.ClothesIndex;

import app.home.nav.MainTabController;

import app.privario.EditorViewHolder;

import app.suits.ClothesCache;

/**
 * Loads the cache held in stickerTabTip of the editor root controller.
 */
public final class TagLoadJob extends P3.i_2 implements V3.p_2 {
    public TagLoadJob(int arity, N3.d completion) {
        super(arity, completion);
    }

    @Override
    public final N3.d create(Object value, N3.d completion) {
        return new TagLoadJob(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((TagLoadJob) create((coroutines.D_2) scope, (N3.d) completion)).invokeSuspend(J3.o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        v.a_2.A(result);
        AvatarHelper helper = AvatarHelper.INSTANCE;
        MainTabController tabController = (MainTabController) EditorViewHolder.getInstance().root;
        ClothesCache clothesCache = (ClothesCache) tabController.stickerTabTip;
        // Throws ClassCastException if the root, tab or loaded result has an unexpected type.
        return (ClothesIndex) clothesCache.loadAll();
    }
}
