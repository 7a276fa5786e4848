/*
 * Suspend lambda with no captured state that returns the result of loadAll() on the editor's
 * current tab. The EditorViewHolder singleton's root is cast to UiDelegateHolder, and its current
 * tab is cast to ClothesCache.
 */
package app.avatar4;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.privario.EditorViewHolder;
import app.suits.ClothesCache;
import app.util4.DataUtils;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
public final class FetchHandleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FetchHandleCoroutine(2, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FetchHandleCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        DataUtils.throwFailure(result);
        // Both casts are checked at run time, so a root or tab of another type throws
        // ClassCastException.
        return ((ClothesCache) ((app.avatar.assets.UiDelegateHolder) EditorViewHolder.getInstance().root).getCurrentTab()).loadAll();

    }

    public FetchHandleCoroutine(int arity, Continuation completion) {
        super(arity, completion);
    }
}
