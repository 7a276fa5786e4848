package mobi.elmerio.selvolix.pk.challenge;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.challenge.ActiveChallengeFragment;

/**
 * Each resume asks for the active challenges again while the cached list is expired or empty, so
 * returning to this tab refreshes it. A pause does nothing.
 */
public final class ActiveChallengeFragment$onActivityCreated$4 implements LifecycleObserver {
    public ActiveChallengeFragment$onActivityCreated$4(ActiveChallengeFragment fragment) {
        this.fragment = fragment;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onFragmentPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onFragmentResume() {
        if (this.fragment.viewModel.hasNoActiveChallenge()) {
            this.fragment.viewModel.init();
        }
    }

    public final ActiveChallengeFragment fragment;
}
