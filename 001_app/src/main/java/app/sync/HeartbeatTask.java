/*
 * Runnable whose mode picks its work: mode 0 refreshes AppSettings once, and any other mode
 * repeats a submit every five seconds.
 */
package app.sync;

import okhttp3.OkHttpClient;

public final class HeartbeatTask implements Runnable {

    public static final HeartbeatTask startupTask = new HeartbeatTask(0);

    public final int mode;

    public HeartbeatTask(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                OkHttpClient client = AppSettings.client;
                AppSettings.refresh();
                break;
            }
            default: {
                OkHttpClient client = AppSettings.client;
                AppSettings.submit(Priority.INSTANCE);
                // Reposts itself, so the cycle runs until it is removed from dbHandler.
                Database.dbHandler.postDelayed(this, 5000L);
                break;
            }
        }
    }
}
