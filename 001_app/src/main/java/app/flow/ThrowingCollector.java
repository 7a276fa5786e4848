/*
 * A FlowCollector that fails on every emit by rethrowing the throwable it was built with, checked
 * or not, so no value ever passes through it.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ThrowingCollector implements FlowCollector {
    public final Throwable throwable;

    public ThrowingCollector(Throwable th) {
        this.throwable = th;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // sneakyThrow never returns; the outer throw only lets emit end without a return.
        throw ThrowingCollector.<RuntimeException>sneakyThrow(this.throwable);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
