package com.google.firebase.messaging;

/**
 * The app's shrunk name for FirebaseMessaging's topics subscriber (TopicsSubscriber is
 * package-private), as the merged success listener of CallbackAdapter reads it: h, the pending
 * topic operations (h.a() is non-null while one is pending); g, whether a sync is scheduled or
 * running; h(delay), start the sync after delay seconds. Not a Firebase class.
 */
public final class u_2 {
    private final TopicsSubscriber subscriber;

    u_2(TopicsSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    public Pending getH() {
        return new Pending(subscriber);
    }

    public boolean getG() {
        return subscriber.isSyncScheduledOrRunning();
    }

    public void h(long delaySeconds) {
        subscriber.syncWithDelaySecondsInternal(delaySeconds);
    }

    /** The subscriber's pending operations. */
    public static final class Pending {
        private final TopicsSubscriber subscriber;

        Pending(TopicsSubscriber subscriber) {
            this.subscriber = subscriber;
        }

        /** Non-null while a topic operation waits to be synced. */
        public Object a() {
            return subscriber.hasPendingOperation() ? Boolean.TRUE : null;
        }
    }
}
