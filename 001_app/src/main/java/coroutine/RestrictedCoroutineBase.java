/*
 * A continuation base that works only in the empty context. Construction rejects a parent
 * continuation with any other context, and getContext always reports the empty context.
 */
package coroutine;

import coroutine.context.ContextChain;
import coroutine.context.Continuation2;
import coroutine.context.EmptyContext;

public abstract class RestrictedCoroutineBase extends BaseContinuation {
    public RestrictedCoroutineBase(Continuation2 continuation2) {
        super(continuation2);
        // A null continuation skips the check and is accepted.
        if (continuation2 != null && continuation2.getContext() != EmptyContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }

    @Override
    public final ContextChain getContext() {
        return EmptyContext.INSTANCE;
    }
}
