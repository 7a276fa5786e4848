package app.avatar4;

import app.common.Unit;
import app.functional.TwoArgFunction;
import app.util4.DataUtils;

import coroutine.SuspendLambda;
import coroutine.context.Continuation2;
import coroutines.CoroutineScope;

/**
 * Returns the current avatar from AvatarRepository as this coroutine's result.
 */
public final class ClearStoreCoroutine extends SuspendLambda implements TwoArgFunction {
    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        return new ClearStoreCoroutine(2, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The result of invokeSuspend is returned directly to the caller.
        return ((ClearStoreCoroutine) create((CoroutineScope) p1, (Continuation2) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        DataUtils.throwFailure(result);
        // Static call, so the result does not depend on this instance.
        return AvatarRepository.fetchCurrentAvatar();
    }

    public ClearStoreCoroutine(int arity, Continuation2 completion) {
        super(arity, completion);
    }
}
