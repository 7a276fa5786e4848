package app.coin.price;

import app.util4.DataUtils;
import coroutines.Continuation2;
import functions.TwoArgFunction;
import lambdas.SuspendLambda;
import scopes.CoroutineScope;
import stdlib.Unit;

/**
 * Coroutine body that posts a given diamond count to the live data without reading storage.
 */
public final class DiamondCountPoster extends SuspendLambda implements TwoArgFunction {
    public final int count;

    public DiamondCountPoster(int i, Continuation2 continuation) {
        super(2, continuation);
        this.count = i;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        DataUtils.throwFailure(obj);
        // setValue must run on the main thread; the count itself is not saved here.
        DiamondCounter.diamondCount.setValue(Integer.valueOf(this.count));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // Copies count into the new instance, since each launch runs on a fresh copy.
        return new DiamondCountPoster(this.count, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DiamondCountPoster diamondCountPoster = (DiamondCountPoster) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        diamondCountPoster.invokeSuspend(unit);
        return unit;
    }
}
