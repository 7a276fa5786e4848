/*
 * Coroutine body that posts a SwitchRunnable for the owning ScoreResultDialog and its step to the
 * dialog's handler, to run 500 ms later. The body never suspends: the delay comes from
 * Handler.postDelayed, so the coroutine finishes at once.
 */
package app.reward;

import app.util4.DataUtils;
import app.view.layout.SwitchRunnable;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class DelayedPostTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScoreResultDialog owner;
    public final int step;

    public DelayedPostTask(ScoreResultDialog selectionState, int i, Continuation continuation) {
        super(2, continuation);
        this.owner = selectionState;
        this.step = i;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        DataUtils.throwFailure(obj);
        // owner and step pass through unchanged, and create copies both into each new instance.
        SwitchRunnable postedAction = new SwitchRunnable(this.owner, this.step, 6);
        ScoreResultDialog selectionState = this.owner;
        // The runnable fires on the handler's thread after 500 ms unless its callbacks are removed
        // first.
        selectionState.handler.postDelayed(postedAction, 500L);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DelayedPostTask(this.owner, this.step, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DelayedPostTask delayedPostTask = (DelayedPostTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        delayedPostTask.invokeSuspend(unit);
        return unit;
    }
}
