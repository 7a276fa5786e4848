/*
 * Keeps a banner ad helper in the shared RequestTracker's listener set while a lifecycle is
 * started. onStart and onStop both lock the tracker, so the set and the paused flag change
 * together. When the flag is false, onStart calls register() and stores its result in the flag.
 * When the flag is true and the last listener leaves, onStop unregisters the monitor.
 */
package R;

import android.content.Context;

import app.adbanner.BannerAdHelper;
import monitor.ConnectivityMonitor;

import java.util.HashSet;

public final class ConnectivityLifecycleListener implements LifecycleAwareListener {
   public final Context context;
   public final BannerAdHelper listener;

   public ConnectivityLifecycleListener(Context context, BannerAdHelper listener) {
      // The application context outlives any activity, so passing it to the tracker lookup never
      // keeps a screen alive.
      this.context = context.getApplicationContext();
      this.listener = listener;
   }

   public void onDestroy() {
   }

   public void onStart() {
      RequestTracker tracker = RequestTracker.getInstance(this.context);
      BannerAdHelper listener = this.listener;
      synchronized (tracker) {
         ((HashSet)tracker.delegate).add(listener);
         if (!tracker.paused && !((HashSet)tracker.delegate).isEmpty()) {
            // If register() returns false, the flag stays false and the next onStart tries again.
            tracker.paused = ((ConnectivityMonitor)tracker.target).register();
         }
      }
   }

   public void onStop() {
      RequestTracker tracker = RequestTracker.getInstance(this.context);
      BannerAdHelper listener = this.listener;
      synchronized (tracker) {
         ((HashSet)tracker.delegate).remove(listener);
         if (tracker.paused && ((HashSet)tracker.delegate).isEmpty()) {
            ((ConnectivityMonitor)tracker.target).unregister();
            tracker.paused = false;
         }
      }
   }
}
