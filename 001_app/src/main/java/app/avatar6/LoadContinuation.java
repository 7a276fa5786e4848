/*
 * Resumption state for AvatarHelper.pickRandomSuit, with two untyped slots, stateA and stateB.
 * invokeSuspend records the result, sets label's top bit and re-enters pickRandomSuit with this
 * object.
 */
package app.avatar6;

public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final AvatarHelper owner;
    public Object stateA;
    public Object stateB;
    public Object result;
    public int label;

    public LoadContinuation(AvatarHelper owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.pickRandomSuit(null, this);
    }
}
