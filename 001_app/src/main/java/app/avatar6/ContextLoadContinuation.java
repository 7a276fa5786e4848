/*
 * Saved state for AvatarHelper.makeCircleAvatar across suspensions. invokeSuspend stores the
 * result, sets label's top bit and calls makeCircleAvatar again with this object as the
 * continuation.
 */
package app.avatar6;

import android.content.Context;

public final class ContextLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AvatarHelper owner;
    public final AvatarHelper owner2;
    public Context context;
    public Object result;
    public int label;

    public ContextLoadContinuation(AvatarHelper owner2, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner2 = owner2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit marks the call as a resumption.
        label |= 0x80000000;
        return owner2.makeCircleAvatar(null, this);
    }
}
