/*
 * ThreadFactory that wraps each runnable in an unnamed BackgroundThread, which sets its own
 * priority once started.
 */
package app.thread;

import java.util.concurrent.ThreadFactory;

public final class BackgroundThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        return new BackgroundThread(runnable);
    }
}
