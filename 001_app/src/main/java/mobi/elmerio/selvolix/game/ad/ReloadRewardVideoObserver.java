package mobi.elmerio.selvolix.game.ad;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import p7.a_2;

public final class ReloadRewardVideoObserver implements LifecycleObserver {
    public final a_2 disposable;

    public ReloadRewardVideoObserver(a_2 disposable) {
        this.disposable = disposable;
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        // Disposes only when the container still holds something, so nothing is done if it is
        // already empty.
        if(this.disposable.f() > 0) {
            this.disposable.dispose();
        }
    }
}
