/*
 * Coroutine body of arity two that, when run with a scope and a continuation, hands its
 * MutableLiveData to block wrapped in ObservableValue and completes with Unit. invoke builds a
 * fresh instance through create and runs it at once.
 */
package app.livedata;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LiveDataUpdater extends SuspendLambda
        implements Function2<Object, Object, Object> {

    public final Function1 block;

    public final MutableLiveData liveData;

    @Override
    public final Object invokeSuspend(final Object p1) {
        // Rethrows if this step was resumed with a failed result, so block is skipped after an
        // error.
        kotlin.ResultKt.throwOnFailure(p1);
        // Hands the live data to the block wrapped as an observable value
        block.invoke(new ObservableValue(liveData));
        return Unit.INSTANCE;
    }

    public LiveDataUpdater(final Function1 block, final MutableLiveData liveData,
                           final Continuation completion) {
        // Arity 2 matches Function2's two arguments, the scope and the continuation.
        super(2, completion);
        this.block = block;
        this.liveData = liveData;
    }

    @Override
    public final Continuation create(final Object value,
                                     final Continuation completion) {
        // The value argument is ignored; each copy shares block and liveData with this one.
        return new LiveDataUpdater(block, liveData, completion);
    }

    @Override
    public final Object invoke(final Object p1,
                               final Object p2) {
        return ((LiveDataUpdater) create((kotlinx.coroutines.CoroutineScope) p1,
                (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
