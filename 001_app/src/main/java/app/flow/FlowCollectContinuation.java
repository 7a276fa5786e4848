/*
 * Resume frame for AppConfigManager.collect, saving two locals, an object and a FlowCollector,
 * beside the step label and the delivered result.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {
    public Object L$0;
    public FlowCollector L$1;
    public int label;
    public Object result;
    public final AppConfigManager this$0;

    public FlowCollectContinuation(AppConfigManager appConfigManager, Continuation continuation) {
        super(continuation);
        this.this$0 = appConfigManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters collect with a null collector and returns its outcome directly, unlike
        // CollectorContinuation, which always reports suspension.
        return this.this$0.collect(null, this);
    }
}
