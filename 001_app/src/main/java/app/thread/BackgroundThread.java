/*
 * Thread whose constructor fixes its mode. The unnamed form sets its priority before running the
 * task; the named form runs the task unchanged.
 */
package app.thread;

import android.os.Process;

public final class BackgroundThread extends Thread {
    public final int mode;

    public BackgroundThread(Runnable runnable) {
        super(runnable);
        this.mode = 0;
    }

    @Override
    public void run() {
        // setThreadPriority acts on the calling thread, so it has to run here on the new thread
        // and not in the constructor.
        switch (this.mode) {
            case 0:
                // Lowered priority for background work
                Process.setThreadPriority(9);
                super.run();
                break;
            default:
                super.run();
                break;
        }
    }

    public BackgroundThread(Runnable runnable, String name) {
        super(runnable, name);
        this.mode = 1;
    }
}
