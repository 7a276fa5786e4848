/*
 * Resumption frame for PkRepository.submitChallenge, which takes six arguments plus a
 * continuation; invokeSuspend keeps the resumed value and calls submitChallenge again with null
 * for five of them, false for the boolean, and this frame.
 */
package network.pk;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RejoinContinuation extends ContinuationImpl {
    public PkRepository cachedRepository;
    public Object savedArgument;
    public String token;
    public String competitionId;
    public String worksId;
    public boolean isFirst;
    public Object result;
    public int label;
    public final PkRepository repository;

    public RejoinContinuation(PkRepository pkRepository, Continuation continuation) {
        super(continuation);
        this.repository = pkRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Bit 31 is set and the step kept: 3 becomes 0x80000003.
        this.label |= Integer.MIN_VALUE;
        return this.repository.submitChallenge(null, null, null, false, null, null, this);
    }
}
