/*
 * Coroutine body that picks the editor's entry through getImageByGender($checkOnly), takes the
 * pair's first element as AvatarDefaults and returns its fetch result. invoke runs the body at
 * once with Unit, and create carries $checkOnly into each new instance.
 */
package app.reward;

import app.avatar2.AvatarDefaults;
import app.privario.EditorViewHolder;
import app.util4.DataUtils;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class BooleanFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $checkOnly;

    public BooleanFetcher(boolean z, Continuation continuation) {
        super(2, continuation);
        this.$checkOnly = z;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        DataUtils.throwFailure(obj);
        // A first element that is not an AvatarDefaults throws ClassCastException here.
        return ((AvatarDefaults) EditorViewHolder.getInstance().getImageByGender(this.$checkOnly).first).fetch();
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BooleanFetcher(this.$checkOnly, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BooleanFetcher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
