/*
 * Resumption state for AvatarHelper.pickRandomStickerItem, with fields for a selection state and a
 * second AvatarHelper reference. invokeSuspend saves the result, sets label's top bit and calls
 * pickRandomStickerItem again with this object as the continuation.
 */
package app.avatar6;

import app.clothes2.ClothesSelectionState;

public final class PaletteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ClothesSelectionState source;
    public final AvatarHelper owner;
    public AvatarHelper owner2;
    public Object result;
    public int label;

    public PaletteContinuation(AvatarHelper owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.pickRandomStickerItem(null, this);
    }
}
