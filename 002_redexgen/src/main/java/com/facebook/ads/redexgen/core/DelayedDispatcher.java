/*
 * Calls a target's dispatch on its own background thread once a deadline in System.nanoTime units
 * is reached. A deadline of zero means nothing is scheduled. scheduleDispatch only moves the
 * deadline earlier, and dispatchNow sets it to the present; both wake the loop through this
 * object's monitor.
 */
package com.facebook.ads.redexgen.core;

import android.support.annotation.VisibleForTesting;

public final class DelayedDispatcher {
    @VisibleForTesting
    public static boolean testMode = false;
    public final Dispatchable target;
    public long deadlineNanos;

    public DelayedDispatcher(Dispatchable dispatchable) {
        this.target = dispatchable;
        this.deadlineNanos = 0L;
        new Thread(new DispatcherLoop(this)).start();
    }

    // Waits until the deadline is reached, then dispatches once
    private void loop() {
        while (true) {
            synchronized (this) {
                if (this.deadlineNanos == 0) {
                    try {
                        wait();
                    } catch (InterruptedException unused) {
                    }
                    continue;
                }
                long nanoTime = System.nanoTime();
                if (nanoTime < this.deadlineNanos) {
                    // A remainder under one millisecond truncates to 0, so the loop dispatches at
                    // once instead of calling wait(0), which would block until notified; 0.4 ms
                    // left gives 0.
                    int waitMillis = (int) ((this.deadlineNanos - nanoTime) / 1000000);
                    if (waitMillis >= 1) {
                        try {
                            wait(waitMillis);
                        } catch (InterruptedException unused2) {
                        }
                        continue;
                    }
                }
                this.deadlineNanos = 0L;
            }
            // Runs outside the lock, so dispatchNow and scheduleDispatch are not blocked while
            // dispatch runs.
            this.target.dispatch();
            long nanoTime = System.nanoTime();
            synchronized (this) {
                // A deadline that was set during dispatch and has already passed is dropped, while
                // a later one is kept for the next round.
                if (this.deadlineNanos < nanoTime) {
                    this.deadlineNanos = 0L;
                }
            }
        }
    }

    public static void runLoop(DelayedDispatcher delayedDispatcher) {
        delayedDispatcher.loop();
    }

    public final void dispatchNow() {
        synchronized (this) {
            this.deadlineNanos = System.nanoTime();
            notifyAll();
        }
    }

    public final synchronized void scheduleDispatch(int i) {
        // The argument counts seconds (5 gives 5,000,000,000 ns); in test mode it counts
        // milliseconds (5 gives 5,000,000 ns).
        long j = (((long) i) * 1000000) * (testMode ? 1 : 1000);
        long nanoTime = System.nanoTime() + j;
        if (this.deadlineNanos == 0 || this.deadlineNanos > nanoTime) {
            this.deadlineNanos = nanoTime;
            notifyAll();
        }
    }
}
