/*
 * Listener whose start, stop and destroy callbacks all do nothing.
 */
package R;

public final class NoOpLifecycleListener implements LifecycleAwareListener {
   public void onDestroy() {
   }

   public void onStart() {
   }

   public void onStop() {
   }
}
