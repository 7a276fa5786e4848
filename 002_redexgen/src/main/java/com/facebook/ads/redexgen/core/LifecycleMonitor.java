/*
 * Schedules a Task on a Handler2 bound to the shared runtime handler thread while the observed
 * State allows it, and cancels it when the state turns INACTIVE. onStateChanged records each new
 * state and routes to stop or start. start schedules only when the config is enabled and
 * ByteCodec.isEligible accepts the state. stop cancels the task and releases the handler thread.
 * All three paths synchronize on the monitor, and the started flag keeps a second start or stop
 * from repeating the work.
 */
package com.facebook.ads.redexgen.core;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.concurrent.ThreadSafe;

/**
 * Schedules a task while the observed state allows it and cancels it when the state becomes inactive.
 */
@ThreadSafe
public final class LifecycleMonitor implements Lifecycle {
    public final SignalConfig config;
    public final Listener listener;
    public State state;
    public Handler2 handler;
    /**
     * The task is kept after stop. A later successful start replaces it with a new Task for the
     * new state.
     */
    public Task task;
    public final AtomicBoolean started =
            new AtomicBoolean(); /* Whether the task is currently scheduled. */

    public LifecycleMonitor(SignalConfig config, Listener listener) {
        this.config = config;
        this.listener = listener;
    }

    public static SignalConfig getConfig(LifecycleMonitor monitor) {
        return monitor.config;
    }

    public static Listener getListener(LifecycleMonitor monitor) {
        return monitor.listener;
    }

    public static Handler2 getHandler(LifecycleMonitor monitor) {
        return monitor.handler;
    }

    public static Task getTask(LifecycleMonitor monitor) {
        return monitor.task;
    }

    /**
     * Starts monitoring.
     * @param state the state to start with; ignored when null
     */
    public final void start(State state) {
        synchronized (this) {
            // A repeated start while scheduled returns here, so the handler thread is not
            // requested a second time.
            if (this.started.get()) {
                return;
            }
            if (state == null) {
                return;
            }
            // When disabled or ineligible, nothing is created and started stays false, so a later
            // stop does nothing.
            if (this.config.isEnabled() && ByteCodec.isEligible(state)) {
                this.handler = new Handler2(AppRuntime.getInstance().getHandlerThread().getLooper());
                this.state = state;
                this.task = new Task(new TaskCallback(this, state));
                this.listener.onStarted(state);
                this.handler.schedule(this.task);
                // The flag is set only after the listener has been told and the task has been
                // scheduled.
                this.started.compareAndSet(false, true);
            }
        }
    }

    private final void stop() {
        synchronized (this) {
            // Because started gates both methods, releaseHandlerThread runs at most once for each
            // start that scheduled a task.
            if (this.task != null && this.started.get()) {
                this.handler.cancel(this.task);
                AppRuntime.getInstance().releaseHandlerThread();
                this.listener.onStopped();
                this.started.compareAndSet(true, false);
            }
        }
    }

    @Override
    public final void onStateChanged(State state) {
        synchronized (this) {
            // Enum states are compared by identity, so repeating the current state is ignored.
            if (this.state == state) {
                return;
            } else {
                // The new state is recorded even when it is INACTIVE. A later active state then
                // differs from it and reaches start. Both nested lock acquisitions are reentrant.
                this.state = state;
                if (state == State.INACTIVE) {
                    stop();
                } else {
                    start(state);
                }
            }
        }
    }
}
