/*
 * Resume frame for the static FlowLauncher.launch, so it has no owner field; it saves one
 * FlowCollector local beside the step label and the delivered result.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LaunchContinuation extends ContinuationImpl {
    public FlowCollector L$0;
    public int label;
    public Object result;

    public LaunchContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Both arguments are null on re-entry; launch's return value is dropped and suspension is
        // always reported.
        FlowLauncher.launch(null, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
