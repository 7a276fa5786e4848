/*
 * Runs a stored action each time the observed lifecycle reaches ON_START, unless the fragment's
 * paused flag is set at that moment.
 */
package mobi.elmerio.selvolix.photoeditor.privario.list;

import app.di.ActionRunnable;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

class PrivaRioFragment$2 implements LifecycleObserver {
    public final PrivaRioFragment this$0;
    public final Runnable val$action;

    public PrivaRioFragment$2(PrivaRioFragment this$0, ActionRunnable val$action) {
        this.this$0 = this$0;
        this.val$action = val$action;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (!this.this$0.paused) {
            this.val$action.run();
        }
    }
}
