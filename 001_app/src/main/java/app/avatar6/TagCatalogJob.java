/*
 * Loads the ClothesIndex that ClothesRenderJob takes as its options, inside a coroutine. The
 * EditorViewHolder root is read as a UiDelegateHolder, getStickerTabTip yields a ClothesCache, and
 * the result of its loadAll is returned. TagLoadJob has the same body.
 */
package app.avatar6;

import app.clothes.data.ClothesIndex;

import app.avatar.assets.UiDelegateHolder;

import app.privario.EditorViewHolder;

import app.suits.ClothesCache;

public final class TagCatalogJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public TagCatalogJob(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new TagCatalogJob(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((TagCatalogJob) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        AvatarHelper helper = AvatarHelper.INSTANCE;
        UiDelegateHolder tabController = (UiDelegateHolder) EditorViewHolder.getInstance().root;
        // Each cast throws ClassCastException if the object has another type; loadAll is called on
        // every run, and this object keeps no result.
        ClothesCache clothesCache = (ClothesCache) tabController.getStickerTabTip();
        return (ClothesIndex) clothesCache.loadAll();
    }
}
