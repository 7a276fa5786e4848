/*
 * Disposes a subscription holder when its lifecycle owner reaches ON_DESTROY, so the one-second ad
 * polls started while waiting end along with the screen.
 */
package mobi.elmerio.selvolix.game.ad;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.CompositeDisposable;

public final class ReloadRewardVideoObserver implements LifecycleObserver {
    public final CompositeDisposable disposable;

    public ReloadRewardVideoObserver(CompositeDisposable disposable) {
        this.disposable = disposable;
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        // Empty holders are skipped; once disposed, a holder disposes anything added to it later.
        if(this.disposable.size() > 0) {
            this.disposable.dispose();
        }
    }
}
