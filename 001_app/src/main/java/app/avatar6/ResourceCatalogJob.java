/*
 * Produces the AvatarFormat that ClothesRenderJob takes as its palette, inside a coroutine. The
 * root of the EditorViewHolder singleton is read as a UiDelegateHolder and its binding as a
 * ConfigFactory, and createFormat supplies the result. ResourceFetchJob runs the same chain
 * without the final cast.
 */
package app.avatar6;

import app.config.loader.ConfigFactory;

import app.avatar.assets.UiDelegateHolder;

import app.privario.EditorViewHolder;

import app.avatar2.AvatarFormat;
public final class ResourceCatalogJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public ResourceCatalogJob(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // The arity passed here is 2, matching the two-argument invoke; no captured data needs
        // copying.
        return new ResourceCatalogJob(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ResourceCatalogJob) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        AvatarHelper helper = AvatarHelper.INSTANCE;
        UiDelegateHolder tabController = (UiDelegateHolder) EditorViewHolder.getInstance().root;
        ConfigFactory configFactory = (ConfigFactory) tabController.getBinding();
        return (AvatarFormat) configFactory.createFormat();
    }
}
