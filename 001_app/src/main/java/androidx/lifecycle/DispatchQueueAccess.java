package androidx.lifecycle;

import java.lang.reflect.Field;
import java.util.Queue;

/**
 * DispatchQueue (internal to lifecycle) keeps its run queue private; its own enqueue offers to
 * that queue and then drains it. No public call offers without dispatching, so the queue is read
 * reflectively.
 */
public final class DispatchQueueAccess {
    private DispatchQueueAccess() {
    }

    @SuppressWarnings("unchecked")
    public static Queue<Runnable> queue(DispatchQueue dispatchQueue) {
        try {
            Field field = DispatchQueue.class.getDeclaredField("queue");
            field.setAccessible(true);
            return (Queue<Runnable>) field.get(dispatchQueue);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
