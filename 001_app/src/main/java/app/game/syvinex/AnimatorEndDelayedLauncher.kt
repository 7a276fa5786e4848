/*
 * After an animation ends, starts the given AnimatorSet again 2.5 seconds later by posting the
 * start on the activity's handler2. When attached to that same set, this replays it in a loop with
 * a pause between runs.
 */
package app.game.syvinex

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import mobi.elmerio.selvolix.game.RenriMexEntranceActivity

class AnimatorEndDelayedLauncher(
    private val activity: RenriMexEntranceActivity,
    private val animatorSet: AnimatorSet
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animator: Animator) {
        activity.handler2.postDelayed(Runnable { animatorSet.start() }, 2500L)
    }
}
