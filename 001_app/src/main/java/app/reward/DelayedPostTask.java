package app.reward;

import app.util4.DataUtils;
import app.view.layout.PostedAction;
import coroutines.Continuation2;
import functions.TwoArgFunction;
import lambdas.SuspendLambda;
import scopes.CoroutineScope;
import stdlib.Unit;

/**
 * Coroutine body that schedules a posted action for a selection step after a delay.
 */
public final class DelayedPostTask extends SuspendLambda implements TwoArgFunction {
    public final SelectionState owner;
    public final int step;

    public DelayedPostTask(SelectionState selectionState, int i, Continuation2 continuation) {
        super(2, continuation);
        this.owner = selectionState;
        this.step = i;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        DataUtils.throwFailure(obj);
        // The action carries the owner and step; 6 picks which action PostedAction runs.
        PostedAction postedAction = new PostedAction(this.owner, this.step, 6);
        SelectionState selectionState = this.owner;
        // Half a second later on the owner's handler; this returns at once and does not wait for
        // it.
        selectionState.handler.postDelayed(postedAction, 500L);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // Owner and step are carried over so each fresh copy posts the same action.
        return new DelayedPostTask(this.owner, this.step, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DelayedPostTask delayedPostTask = (DelayedPostTask) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        delayedPostTask.invokeSuspend(unit);
        return unit;
    }
}
