package network.pk;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendWrapperContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PkVoteRepository repository;
    public PkVoteRepository cachedRepository;

    public SuspendWrapperContinuation(PkVoteRepository pkVoteRepository, Continuation continuation) {
        super(continuation);
        this.repository = pkVoteRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this frame as a resumption, so PkVoteRepository.requestWithTimezone can
        // tell it apart from a fresh call, and reuse it.
        this.label |= Integer.MIN_VALUE;
        return this.repository.requestWithTimezone(this);
    }
}
