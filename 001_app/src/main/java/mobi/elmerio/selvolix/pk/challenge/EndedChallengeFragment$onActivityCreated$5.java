package mobi.elmerio.selvolix.pk.challenge;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.challenge.WorkPresenter;

/**
 * Pause reports the page as hidden and resume as shown, so each may refetch the ended challenges
 * while none are loaded.
 */
public final class EndedChallengeFragment$onActivityCreated$5 implements LifecycleObserver {
    public EndedChallengeFragment$onActivityCreated$5(WorkPresenter fragment) {
        this.fragment = fragment;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onFragmentPause() {
        this.fragment.onHiddenChanged(true);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onFragmentResume() {
        this.fragment.onHiddenChanged(false);
    }

    public final WorkPresenter fragment;
}
