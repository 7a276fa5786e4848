/*
 * Captures nothing and, when run, yields the value of AvatarRepository.fetchCurrentAvatar, the
 * same body as ClearStoreCoroutine. invoke forwards that value to its caller, and create drops its
 * first argument because there is no state to copy.
 */
package app.avatar4;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.util4.DataUtils;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
public final class ClearTaskCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ClearTaskCoroutine(2, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ClearTaskCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        DataUtils.throwFailure(result);
        return AvatarRepository.fetchCurrentAvatar();
    }

    /**
     * The arity reaches SuspendLambda unchanged, and the instances made in create use 2.
     */
    public ClearTaskCoroutine(int arity, Continuation completion) {
        super(arity, completion);
    }
}
