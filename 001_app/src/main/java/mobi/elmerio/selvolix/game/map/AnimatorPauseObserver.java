/*
 * Holds a ValueAnimator and pauses it on the ON_PAUSE lifecycle event. It takes effect only after
 * being registered with a Lifecycle through addObserver, and it does nothing else.
 */
package mobi.elmerio.selvolix.game.map;

import android.animation.ValueAnimator;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public final class AnimatorPauseObserver implements LifecycleObserver {
    public final ValueAnimator animator;

    public AnimatorPauseObserver(ValueAnimator animator)
    { this.animator = animator; }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onActivityPause()
    { this.animator.pause(); }
}
