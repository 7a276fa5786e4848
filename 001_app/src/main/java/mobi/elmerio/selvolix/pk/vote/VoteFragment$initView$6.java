/*
 * Ties a VoteFragment's banner to the lifecycle it observes: the banner starts on ON_START only
 * while the fragment is added and not hidden, and stops on ON_STOP whenever the fragment is added.
 */
package mobi.elmerio.selvolix.pk.vote;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.vote.VoteFragment;

public final class VoteFragment$initView$6 implements LifecycleObserver {
    public VoteFragment$initView$6(VoteFragment fragment) {
        this.fragment = fragment;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onFragmentStart() {
        // A hidden fragment leaves its banner idle even when the lifecycle starts.
        if (this.fragment.isAdded() && !this.fragment.isHidden()) {
            this.fragment.getBannerLayout().start();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onFragmentStop() {
        if (this.fragment.isAdded()) {
            this.fragment.getBannerLayout().stop();
        }
    }

    public final VoteFragment fragment;
}
