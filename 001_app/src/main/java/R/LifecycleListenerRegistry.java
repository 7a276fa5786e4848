/*
 * Contract for adding and removing LifecycleCallbacks, implemented by LifecycleListenerSet.
 */
package R;

public interface LifecycleListenerRegistry {
   void addListener(LifecycleCallbacks listener);

   void removeListener(LifecycleCallbacks listener);
}
