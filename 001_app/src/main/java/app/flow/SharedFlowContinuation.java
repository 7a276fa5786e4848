/*
 * Resume frame for collect on a StateFlow, saving the flow and its FlowCollector as locals beside
 * the step label and the result delivered on resumption.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SharedFlowContinuation extends ContinuationImpl {
    public StateFlow L$0;
    public FlowCollector L$1;
    public int label;
    public Object result;
    public final StateFlow this$0;

    public SharedFlowContinuation(StateFlow stateFlow, Continuation continuation) {
        super(continuation);
        this.this$0 = stateFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters collect with a null collector and returns its result unchanged.
        return this.this$0.collect(null, this);
    }
}
