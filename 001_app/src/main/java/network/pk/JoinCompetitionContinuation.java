/*
 * Frame for a suspended PkRepository.uploadImage call; resuming stores the incoming value in
 * result and re-enters uploadImage with two nulls and this frame.
 */
package network.pk;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class JoinCompetitionContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PkRepository repository;
    public PkRepository cachedRepository;

    public JoinCompetitionContinuation(PkRepository pkRepository, Continuation continuation) {
        super(continuation);
        this.repository = pkRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Tags the frame as resumed by setting bit 31; a step of 1 reads 0x80000001 afterwards.
        this.label |= Integer.MIN_VALUE;
        return this.repository.uploadImage(null, null, this);
    }
}
