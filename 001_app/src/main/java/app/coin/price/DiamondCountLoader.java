package app.coin.price;

import androidx.lifecycle.MutableLiveData;

import app.util4.DataUtils;
import coroutines.Continuation2;
import functions.TwoArgFunction;
import lambdas.SuspendLambda;
import scopes.CoroutineScope;
import stdlib.Unit;

/**
 * Coroutine body that reloads the stored diamond count into the live data.
 */
public final class DiamondCountLoader extends SuspendLambda implements TwoArgFunction {
    public DiamondCountLoader(int arity, Continuation2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failure, so a failed resume never posts a count.
        DataUtils.throwFailure(obj);
        MutableLiveData mutableLiveData = DiamondCounter.diamondCount;
        Integer valueOf = Integer.valueOf(DiamondCounter.getDiamondCount());
        // setValue must run on the main thread.
        mutableLiveData.setValue(valueOf);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // A fresh copy per launch, so each run starts from its own state.
        return new DiamondCountLoader(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DiamondCountLoader diamondCountLoader = (DiamondCountLoader) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        diamondCountLoader.invokeSuspend(unit);
        return unit;
    }
}
