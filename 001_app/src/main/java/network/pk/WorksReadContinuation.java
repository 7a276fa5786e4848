/*
 * State of a suspended PkRepository.getCollectionInfo call; invokeSuspend records the resumed
 * value and re-enters getCollectionInfo with null and this frame.
 */
package network.pk;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class WorksReadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PkRepository repository;
    public PkRepository cachedRepository;

    public WorksReadContinuation(PkRepository pkRepository, Continuation continuation) {
        super(continuation);
        this.repository = pkRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only bit 31 is added; the step, e.g. 3, becomes 0x80000003.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getCollectionInfo(null, this);
    }
}
