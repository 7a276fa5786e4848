/*
 * Waits for the fragment's lifecycle to resume after a reward video. If RewardVideoCallback has
 * set the shared holder by then, it passes true to the fragment's result callback, closes the
 * dialog and detaches itself.
 */
package mobi.elmerio.selvolix.fragment;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class RewardVideoResumeObserver implements LifecycleObserver {
    public final UnlockAvatarByRewardVideoFragment fragment;
    public final Ref.BooleanRef rewardState;

    public RewardVideoResumeObserver(Ref.BooleanRef rewardState, UnlockAvatarByRewardVideoFragment fragment) {
        this.rewardState = rewardState;
        this.fragment = fragment;
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        // While the flag is still false, the observer stays attached and checks again on every
        // resume.
        if(this.rewardState.element) {
            Function1 callback = this.fragment.resultCallback;
            if(callback != null) {
                callback.invoke(Boolean.TRUE);
            }
            this.fragment.dismissAllowingStateLoss();
            // Removing itself keeps later resumes from invoking the callback or dismissing a
            // second time.
            this.fragment.getLifecycle().removeObserver(this);
        }
    }
}
