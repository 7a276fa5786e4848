/*
 * Resume frame for EmitFlow.emit, holding its step label, the delivered result, one saved local in
 * L$0 and the owning EmitFlow.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public EmitFlow L$0;
    public int label;
    public Object result;
    public final EmitFlow this$0;

    public EmitContinuation(EmitFlow emitFlow, Continuation continuation) {
        super(continuation);
        this.this$0 = emitFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters emit with a null value and returns whatever emit returns.
        return this.this$0.emit(null, this);
    }
}
