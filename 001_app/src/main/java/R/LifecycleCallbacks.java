/*
 * Three callbacks for start, stop and destroy, sent by LifecycleListenerSet.
 */
package R;

public interface LifecycleCallbacks {
   void onDestroy();

   void onStart();

   void onStop();
}
