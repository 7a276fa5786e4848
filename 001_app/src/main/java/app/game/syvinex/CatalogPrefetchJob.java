/*
 * Loads everything from the ClothesCache behind the current tab as a coroutine body and returns it
 * untyped. The chain reads the EditorViewHolder root as a UiDelegateHolder, then getCurrentTab as
 * a ClothesCache, then calls loadAll. TemplateCatalogJob makes the same calls before its cast to
 * ConfigHolder.
 */
package app.game.syvinex;

import app.home.nav.MainTabController;

import app.privario.EditorViewHolder;

import app.suits.ClothesCache;

public final class CatalogPrefetchJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public CatalogPrefetchJob(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new CatalogPrefetchJob(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CatalogPrefetchJob) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        app.avatar.assets.UiDelegateHolder tabController = (app.avatar.assets.UiDelegateHolder) EditorViewHolder.getInstance().root;
        // The cast throws ClassCastException if the current tab is not a ClothesCache.
        ClothesCache clothesCache = (ClothesCache) tabController.getCurrentTab();
        return clothesCache.loadAll();
    }
}
