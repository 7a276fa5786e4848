/*
 * Continuation state for AvatarRepository.generateAvatar. Each resume stores the incoming result
 * in passedValue, sets label's sign bit to mark the call as a resumption, and re-enters
 * generateAvatar with itself.
 */
package app.avatar4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
/**
 * 内层调用信息传递内部类
 */
public final class ContinuationDelegate extends ContinuationImpl {
    public int label;
    public Object passedValue;
    public final AvatarRepository owner;

    public ContinuationDelegate(AvatarRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.passedValue = result;
        this.label |= Integer.MIN_VALUE;
        return owner.generateAvatar(this);
    }
}
