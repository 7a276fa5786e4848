/*
 * Resume frame for collect on a StateFlow, saving the flow, its FlowCollector and a StateHolder as
 * three locals beside the step label and result; the extra StateHolder slot is its only difference
 * from SharedFlowContinuation.
 */
package app.flow;

import app.flow.internal.StateHolder;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateFlowContinuation extends ContinuationImpl {
    public StateFlow L$0;
    public FlowCollector L$1;
    public StateHolder L$2;
    public int label;
    public Object result;
    public final StateFlow this$0;

    public StateFlowContinuation(StateFlow stateFlow, Continuation continuation) {
        super(continuation);
        this.this$0 = stateFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters collect with a null collector and returns its outcome.
        return this.this$0.collect(null, this);
    }
}
