/*
 * Coroutine body that reads the stored diamond balance through DiamondCounter and publishes it on
 * the shared diamondCount LiveData. invoke builds a fresh instance with create and runs
 * invokeSuspend at once with Unit, so the body runs to the end without suspending.
 */
package app.coin.price;

import androidx.lifecycle.MutableLiveData;

import app.util4.DataUtils;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class DiamondCountLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public DiamondCountLoader(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        DataUtils.throwIfFailure(obj);
        MutableLiveData mutableLiveData = DiamondCounter.diamondCount;
        Integer valueOf = Integer.valueOf(DiamondCounter.getDiamondCount());
        // LiveData.setValue must be called on the main thread, so this coroutine has to run on a
        // main dispatcher.
        mutableLiveData.setValue(valueOf);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; each run gets a new instance tied only to the new
        // continuation.
        return new DiamondCountLoader(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DiamondCountLoader diamondCountLoader = (DiamondCountLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        diamondCountLoader.invokeSuspend(unit);
        return unit;
    }
}
