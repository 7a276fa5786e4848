/*
 * Coroutine body that pushes a given count onto DiamondCounter.diamondCount without reading or
 * writing the stored balance. create copies count into the new instance, so every launch posts the
 * same value.
 */
package app.coin.price;

import app.util4.DataUtils;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class DiamondCountPoster extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int count;

    public DiamondCountPoster(int i, Continuation continuation) {
        super(2, continuation);
        this.count = i;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        DataUtils.throwIfFailure(obj);
        // setValue needs the main thread, and observers see this count at once even if it differs
        // from the balance held in preferences.
        DiamondCounter.diamondCount.setValue(Integer.valueOf(this.count));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DiamondCountPoster(this.count, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DiamondCountPoster diamondCountPoster = (DiamondCountPoster) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        diamondCountPoster.invokeSuspend(unit);
        return unit;
    }
}
