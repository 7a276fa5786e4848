/*
 * Suspend lambda with no captured state whose body loads and returns a configuration. The
 * EditorViewHolder root is cast to UiDelegateHolder and its binding to ConfigFactory. load()'s
 * result becomes the coroutine's result, which invoke passes straight back.
 */
package app.avatar4;

import kotlin.Unit;
import app.config.loader.ConfigFactory;
import kotlin.jvm.functions.Function2;
import app.privario.EditorViewHolder;
import app.suits.ClothesCache;
import app.util4.DataUtils;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
public final class ReleaseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ReleaseCoroutine(2, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ReleaseCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        DataUtils.throwFailure(result);
        // Either cast throws ClassCastException if the root or binding is of another type.
        return ((ConfigFactory) ((app.avatar.assets.UiDelegateHolder) EditorViewHolder.getInstance().root).getBinding()).load();
    }

    public ReleaseCoroutine(int arity, Continuation completion) {
        super(arity, completion);
    }
}
