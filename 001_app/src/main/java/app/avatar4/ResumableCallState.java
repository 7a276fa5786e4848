/*
 * Continuation state for PortraitLoader.prepareAvatarBitmap, whose fields hold that method's
 * locals across suspensions. On each resume it stores the result, sets label's sign bit to flag a
 * resumption, and calls prepareAvatarBitmap again with a null first argument and itself.
 */
package app.avatar4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import java.util.ArrayList;

/**
 * 可恢复调用的状态保存与分发的内部实现类
 */
public final class ResumableCallState extends ContinuationImpl {
    public int label;
    // 状态：当前resume的值
    public Object result;

    // 业务状态
    public Object savedFirst;
    public Object savedSecond;
    public ArrayList list1;
    public ArrayList list2;
    public int localInt;
    public int index;
    public float savedFloat;

    // 外层引用
    public final PortraitLoader owner;

    public ResumableCallState(PortraitLoader owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.prepareAvatarBitmap(null, this);
    }
}
