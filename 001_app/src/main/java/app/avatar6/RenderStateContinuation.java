/*
 * Resumption state for AvatarHelper.buildClothesAvatar, with five untyped slots, stateA to stateE.
 * invokeSuspend keeps the incoming result, sets label's top bit and re-enters buildClothesAvatar
 * with this object as its last argument.
 */
package app.avatar6;

public final class RenderStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object stateA;
    public Object stateB;
    public Object stateC;
    public Object stateD;
    public Object stateE;
    public Object result;
    public int label;
    public final AvatarHelper owner;

    public RenderStateContinuation(AvatarHelper owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.buildClothesAvatar(null, null, this);
    }
}
