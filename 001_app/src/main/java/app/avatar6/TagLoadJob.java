/*
 * Loads a ClothesIndex as a coroutine body by the same chain as TagCatalogJob. The root of the
 * EditorViewHolder singleton, read as a UiDelegateHolder, gives a ClothesCache through
 * getStickerTabTip, and the result of its loadAll is returned.
 */
package app.avatar6;

import app.clothes.data.ClothesIndex;

import app.avatar.assets.UiDelegateHolder;

import app.privario.EditorViewHolder;

import app.suits.ClothesCache;

public final class TagLoadJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public TagLoadJob(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // The job captures no data, so create only passes on the completion, with arity 2.
        return new TagLoadJob(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((TagLoadJob) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        AvatarHelper helper = AvatarHelper.INSTANCE;
        UiDelegateHolder tabController = (UiDelegateHolder) EditorViewHolder.getInstance().root;
        ClothesCache clothesCache = (ClothesCache) tabController.getStickerTabTip();
        return (ClothesIndex) clothesCache.loadAll();
    }
}
