package io.reactivex.internal.observers;

import io.reactivex.internal.fuseable.SimplePlainQueue;

/**
 * Not a library class: the protected work queue of a QueueDrainObserver (package access) for the
 * app's merged runnable app.task.AnalyticsEvent (kind 22).
 */
public final class QueueDrainAccess {
    private QueueDrainAccess() {
    }

    @SuppressWarnings("unchecked")
    public static SimplePlainQueue<Object> queue(QueueDrainObserver<?, ?, ?> observer) {
        return (SimplePlainQueue<Object>) observer.queue;
    }
}
