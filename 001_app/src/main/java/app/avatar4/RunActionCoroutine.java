/*
 * Suspend lambda that invokes a captured Function0 and completes with Unit, matching
 * InvokeActionCoroutine step for step. create rebinds the same action to a new completion, and
 * invoke runs the body at once.
 */
package app.avatar4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.util4.DataUtils;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
// 执行动作的携程，用于异步执行指定的函数作用
public final class RunActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // 要执行的目标动作
    public final Function0 action;
    public RunActionCoroutine(Function0 action, Continuation continuation) {
        super(2, continuation);
        this.action = action;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RunActionCoroutine(action, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        RunActionCoroutine coroutine = (RunActionCoroutine) create((CoroutineScope)p1, (Continuation)p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        // Unit is returned no matter what the body returns.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        DataUtils.throwFailure(result);
        // Whatever the action returns is dropped, and its exceptions are not caught here.
        action.invoke();
        return Unit.INSTANCE;
    }
}
