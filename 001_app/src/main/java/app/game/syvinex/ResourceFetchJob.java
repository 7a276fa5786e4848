/*
 * Makes a format object as a coroutine body and returns it uncast. The EditorViewHolder root is
 * read as a UiDelegateHolder and its binding as a ConfigFactory, and the result of createFormat is
 * returned. ResourceCatalogJob makes the same calls but casts to AvatarFormat.
 */
package app.game.syvinex;

import app.config.loader.ConfigFactory;

import app.home.nav.MainTabController;

import app.privario.EditorViewHolder;

public final class ResourceFetchJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public ResourceFetchJob(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new ResourceFetchJob(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ResourceFetchJob) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        app.avatar.assets.UiDelegateHolder tabController = (app.avatar.assets.UiDelegateHolder) EditorViewHolder.getInstance().root;
        // A binding that is not a ConfigFactory, or a root that is not a UiDelegateHolder, throws
        // ClassCastException.
        ConfigFactory configFactory = (ConfigFactory) tabController.getBinding();
        return configFactory.createFormat();
    }
}
