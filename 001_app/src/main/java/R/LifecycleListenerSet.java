/*
 * Holds lifecycle listeners weakly and brings each new listener up to the current state as it is
 * added. Destroyed takes precedence over started, and otherwise the listener gets onStop.
 * destroyAll sets the destroyed flag before notifying anyone, so a listener added afterwards gets
 * onDestroy at once.
 */
package R;

import app.core.DailySignInCallback;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleListenerSet implements LifecycleListenerRegistry {
   public boolean destroyed;
   /**
    * Backed by a WeakHashMap, so a listener with no other references drops out without
    * removeListener.
    */
   public final Set listeners = Collections.newSetFromMap(new WeakHashMap());
   public boolean started;

   public void addListener(LifecycleCallbacks listener) {
      this.listeners.add(listener);
      if (this.destroyed) {
         listener.onDestroy();
      } else if (this.started) {
         listener.onStart();
      } else {
         listener.onStop();
      }

   }

   public void destroyAll() {
      this.destroyed = true;
      // Iterates over a copy so listeners may unregister while being notified.
      Iterator iterator = DailySignInCallback.snapshot(this.listeners).iterator();

      while(iterator.hasNext()) {
         ((LifecycleCallbacks)iterator.next()).onDestroy();
      }

   }

   public void removeListener(LifecycleCallbacks listener) {
      this.listeners.remove(listener);
   }
}
