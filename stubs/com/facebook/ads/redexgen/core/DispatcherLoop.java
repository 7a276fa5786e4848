// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

/** The thread body of a DelayedDispatcher: runs its loop. */
public final class DispatcherLoop implements Runnable {
    public final DelayedDispatcher dispatcher;
    public DispatcherLoop(DelayedDispatcher dispatcher) { this.dispatcher = dispatcher; }
    @Override
    public void run() { DelayedDispatcher.runLoop(this.dispatcher); }
}
