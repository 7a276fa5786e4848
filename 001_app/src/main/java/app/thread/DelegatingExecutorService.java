/*
 * ExecutorService wrapper around a ThreadPoolExecutor that passes every interface call unchanged
 * to the wrapped pool. Code holding the wrapper can call only ExecutorService methods, so the
 * pool's ThreadPoolExecutor-specific settings are out of its reach.
 */
package app.thread;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DelegatingExecutorService implements ExecutorService {
    public final ExecutorService delegate;
    public static volatile int activeCount = 0;
    /**
     * The TimeUnit conversion gives 10,000 ms.
     */
    public static final long KEEP_ALIVE_MILLIS = TimeUnit.SECONDS.toMillis(10);

    /**
     * The wrapper keeps no state of its own, so calling shutdown or shutdownNow through it stops
     * the shared pool for every other holder of that pool.
     */
    public DelegatingExecutorService(ThreadPoolExecutor threadPoolExecutor) {
        this.delegate = threadPoolExecutor;
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.awaitTermination(timeout, timeUnit);
    }

    @Override
    public final void execute(Runnable runnable) {
        this.delegate.execute(runnable);
    }

    @Override
    public final List invokeAll(Collection collection) throws InterruptedException {
        return this.delegate.invokeAll(collection);
    }

    @Override
    public final boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    @Override
    public final void shutdown() {
        this.delegate.shutdown();
    }

    @Override
    public final List shutdownNow() {
        return this.delegate.shutdownNow();
    }

    @Override
    public final Future submit(Runnable runnable) {
        return this.delegate.submit(runnable);
    }

    /**
     * Delegates so that printing the wrapper shows the pool's own description.
     */
    @Override
    public final String toString() {
        return this.delegate.toString();
    }

    /**
     * Under the ExecutorService contract, tasks still unfinished when the timeout runs out are
     * cancelled, and the returned futures keep the order in which tasks were submitted.
     */
    @Override
    public final List invokeAll(Collection collection, long timeout, TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.invokeAll(collection, timeout, timeUnit);
    }

    /**
     * Returns the result of one task that finished without throwing; if none did,
     * ExecutionException is thrown.
     */
    @Override
    public final Object invokeAny(Collection collection) throws InterruptedException, ExecutionException {
        return this.delegate.invokeAny(collection);
    }

    @Override
    public final Future submit(Runnable runnable, Object result) {
        return this.delegate.submit(runnable, result);
    }

    @Override
    public final Future submit(Callable callable) {
        return this.delegate.submit(callable);
    }

    @Override
    public final Object invokeAny(Collection collection, long timeout, TimeUnit timeUnit) throws InterruptedException,
            ExecutionException, TimeoutException {
        return this.delegate.invokeAny(collection, timeout, timeUnit);
    }
}
