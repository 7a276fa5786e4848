/*
 * ThreadFactory that wraps each runnable in an AnalyticsEvent tied to this factory, has the
 * BackgroundThreadFactory build the thread, and names it glide-<name>-thread-<n>.
 */
package app.thread;

import app.task.AnalyticsEvent;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    /**
     * getAndIncrement gives concurrent callers distinct numbers starting at 0. For example, name
     * source gives glide-source-thread-0, then glide-source-thread-1.
     */
    public final AtomicInteger counter = new AtomicInteger();
    public final ThreadFactory delegate;
    public final boolean daemon;
    public final ErrorPolicy policy;
    public final String name;

    public NamedThreadFactory(BackgroundThreadFactory backgroundThreadFactory, String name, boolean daemon) {
        // The policy is always ErrorPolicy.DEFAULT here.
        ErrorPolicy policy = ErrorPolicy.DEFAULT;
        this.delegate = backgroundThreadFactory;
        this.name = name;
        this.policy = policy;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        AnalyticsEvent analyticsEvent = new AnalyticsEvent(1, this, runnable);
        Thread thread = this.delegate.newThread(analyticsEvent);
        thread.setName("glide-" + this.name + "-thread-" + this.counter.getAndIncrement());
        return thread;
    }
}
