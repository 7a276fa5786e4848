/*
 * Supplies the export pool's threads.
 */
package encoding;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Names the export pool's threads TranscoderThread #1, #2, ... in creation order. */
public final class ThreadFactoryImpl implements ThreadFactory {
    public final int kind;
    /**
     * Atomic, so threads created at the same time still get distinct numbers, starting at 1.
     */
    public AtomicInteger counter = new AtomicInteger(1);

    public ThreadFactoryImpl(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "TranscoderThread #" + counter.getAndIncrement());
    }
}
