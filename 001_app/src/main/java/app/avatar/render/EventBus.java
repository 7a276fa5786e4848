package app.avatar.render;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The shared background pool: loading, rendering and saving work is queued here, off the main
 * thread. Tasks that touch views post their result back to the main thread themselves. A task
 * still waiting in {@link #tasks} can be taken out again before it starts.
 */
public final class EventBus {

    private EventBus() {
    }

    public static final LinkedBlockingQueue<Runnable> tasks = new LinkedBlockingQueue<>();

    public static final ThreadPoolExecutor executor;

    static {
        int threads = Math.max(2, Math.min(4, Runtime.getRuntime().availableProcessors()));
        executor = new ThreadPoolExecutor(threads, threads, 30L, TimeUnit.SECONDS, tasks);
        executor.allowCoreThreadTimeOut(true);
    }

    public static void post(Runnable task) {
        executor.execute(task);
    }

    public static void postBackground(Runnable task) {
        executor.execute(task);
    }

    public static void submit(Runnable task) {
        executor.execute(task);
    }

    public static void execute(Runnable task) {
        executor.execute(task);
    }

    public static void dispatch(Runnable task) {
        executor.execute(task);
    }
}
