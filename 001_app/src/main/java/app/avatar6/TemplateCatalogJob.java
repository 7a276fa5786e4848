/*
 * Loads the ConfigHolder that ClothesRenderJob takes as its mask, inside a coroutine. It follows
 * the TagCatalogJob chain but asks the UiDelegateHolder for getCurrentTab instead of
 * getStickerTabTip, and it casts loadAll's result to ConfigHolder. CatalogPrefetchJob makes the
 * same calls without that cast.
 */
package app.avatar6;

import app.avatar.assets.UiDelegateHolder;

import app.model2.ConfigHolder;

import app.privario.EditorViewHolder;

import app.suits.ClothesCache;

public final class TemplateCatalogJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public TemplateCatalogJob(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new TemplateCatalogJob(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((TemplateCatalogJob) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        AvatarHelper helper = AvatarHelper.INSTANCE;
        UiDelegateHolder tabController = (UiDelegateHolder) EditorViewHolder.getInstance().root;
        // A getCurrentTab result that is not a ClothesCache, or a loadAll result that is not a
        // ConfigHolder, throws ClassCastException.
        ClothesCache clothesCache = (ClothesCache) tabController.getCurrentTab();
        return (ConfigHolder) clothesCache.loadAll();
    }
}
