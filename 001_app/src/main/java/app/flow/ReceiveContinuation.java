/*
 * Resume frame for ReceiveChannel.collect, saving one FlowCollector local beside the step label
 * and the delivered result.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReceiveContinuation extends ContinuationImpl {
    public FlowCollector L$0;
    public int label;
    public Object result;
    public final ReceiveChannel this$0;

    public ReceiveContinuation(ReceiveChannel receiveChannel, Continuation continuation) {
        super(continuation);
        this.this$0 = receiveChannel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters collect with a null collector and returns its result, either a value or the
        // suspension marker.
        return this.this$0.collect(null, this);
    }
}
