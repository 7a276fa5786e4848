/*
 * On every broadcast it posts message 3 to ConfigLoader's shared static handler. It only does so
 * when more than an hour has passed since ConfigLoader.lastLoadTime, so it relies on those static
 * fields being kept current.
 */
package app.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

public final class TimedPollReceiver extends BroadcastReceiver {
    public final int mode;
    public final boolean ignoreWindow;

    public TimedPollReceiver(int mode) {
        super();
        this.mode = mode;
        // The only constructor sets ignoreWindow to false, so the hour check always applies.
        this.ignoreWindow = false;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        boolean flag = ignoreWindow;
        // Trigger a reload at most once an hour unless the window is ignored
        switch (mode) {
            // The default branch and case 0 do the same work, so mode does not change behaviour.
            default:
                // 3600000 ms is one hour. A load 59 minutes ago gives a difference of 3540000, so
                // no message is sent.
                if (flag || (System.currentTimeMillis() - ConfigLoader.lastLoadTime > 3600000 * 1l)) {
                    Handler handler = ConfigLoader.pendingCallback;
                    // A null handler sends nothing. The hasMessages check stops repeated
                    // broadcasts from queuing a second message 3 while one is pending.
                    if (handler != null && !handler.hasMessages(3)) {
                        handler.sendEmptyMessage(3);
                    }
                }
                return;
            case 0:
                if (flag || (System.currentTimeMillis() - ConfigLoader.lastLoadTime > 3600000 * 1l)) {
                    Handler handler = ConfigLoader.pendingCallback;
                    if (handler != null && !handler.hasMessages(3)) {
                        handler.sendEmptyMessage(3);
                    }
                }
                return;
        }
    }
}
