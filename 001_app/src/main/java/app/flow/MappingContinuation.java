/*
 * Resume frame for MappingCollector.emit, saving the collector itself and one other value as
 * locals beside the step label and the delivered result.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MappingContinuation extends ContinuationImpl {
    public MappingCollector L$0;
    public Object L$1;
    public int label;
    public Object result;
    public final MappingCollector this$0;

    public MappingContinuation(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters emit with a null value and passes its result straight back.
        return this.this$0.emit(null, this);
    }
}
