package app.avatar.render;

import android.os.Looper;
import app.ads.util.MainThreadUtils;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The shared background pool: loading, rendering and saving work is queued here, off the main
 * thread (postBackground, submit, execute, dispatch). A task still waiting in {@link #tasks} can be
 * taken out again before it starts. post hands on between the two: work posted from the main
 * thread (a tap's save or load) goes to the pool, a result posted from a background thread goes to
 * the main thread, where its listener sets LiveData and views.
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
        if (Looper.myLooper() == Looper.getMainLooper()) {
            executor.execute(task);
        } else {
            MainThreadUtils.runOnMainThread(task);
        }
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
