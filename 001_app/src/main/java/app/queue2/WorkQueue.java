/*
 * Fixed ring buffer of 128 task slots, indexed by ever-growing producer and consumer counters
 * masked with 0x7F. offer adds at the producer end and hands the task back when the buffer is
 * full. poll claims slots from the consumer end by compare-and-set, and pollMatching takes the
 * task in one given slot only if its blocking kind matches. A counter tracks how many kind 1 tasks
 * sit in the buffer.
 */
package app.queue2;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class WorkQueue {

    public static final AtomicReferenceFieldUpdater lastScheduledTaskUpdater = AtomicReferenceFieldUpdater.newUpdater(WorkQueue.class, Object.class, "lastScheduledTask");
    public static final AtomicIntegerFieldUpdater producerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(WorkQueue.class, "producerIndex");
    public static final AtomicIntegerFieldUpdater consumerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(WorkQueue.class, "consumerIndex");
    public static final AtomicIntegerFieldUpdater blockingTasksInBuffersUpdater = AtomicIntegerFieldUpdater.newUpdater(WorkQueue.class, "blockingTasksInBuffer");

    public final AtomicReferenceArray buffer = new AtomicReferenceArray<>(128);

    private volatile int blockingTasksInBuffer;
    private volatile int consumerIndex;
    private volatile Object lastScheduledTask;
    private volatile int producerIndex;

    public final Task offer(Task task) {
        // The buffer counts as full at 127 outstanding tasks, one below the slot count. The
        // rejected task is returned for the caller to place elsewhere; null means it was accepted.
        if (producerIndexUpdater.get(this) - consumerIndexUpdater.get(this) == 127) {
            return task;
        }

        if (task.info.kind == 1) {
            blockingTasksInBuffersUpdater.incrementAndGet(this);
        }

        // Counter 130 maps to slot 2. The slot may still hold a task that a consumer has claimed
        // but not yet cleared, so offer waits for it to empty.
        int index = producerIndexUpdater.get(this) & 0x7F;
        while (buffer.get(index) != null) {
            Thread.yield();
        }

        buffer.lazySet(index, task);
        // Advanced without compare-and-set, so offer assumes one producing thread at a time.
        producerIndexUpdater.incrementAndGet(this);

        return null;
    }

    public final Task poll() {
        while (true) {
            int offset = consumerIndexUpdater.get(this);

            if (offset - producerIndexUpdater.get(this) == 0) {
                return null;
            }

            int index = offset & 0x7F;
            if (consumerIndexUpdater.compareAndSet(this, offset, offset + 1)) {
                Task task = (Task) buffer.getAndSet(index, null);
                // pollMatching already emptied this slot; the index has moved past it, so try the
                // next one.
                if (task == null) {
                    continue;
                }

                if (task.info.kind == 1) {
                    blockingTasksInBuffersUpdater.decrementAndGet(this);
                }

                return task;
            }
        }
    }

    public final Task pollMatching(int offset, boolean blocking) {
        int index = offset & 0x7F;
        Task task = (Task) buffer.get(index);
        if (task != null && (task.info.kind == 1) == blocking) {
            do {
                if (buffer.compareAndSet(index, task, null)) {
                    if (blocking) {
                        blockingTasksInBuffersUpdater.decrementAndGet(this);
                    }

                    return task;
                }
                // Retry while the slot still holds the same task
            } while (buffer.get(index) == task);
        }

        return null;
    }
}
