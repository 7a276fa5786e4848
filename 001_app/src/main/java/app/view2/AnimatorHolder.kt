package app.view2

import android.animation.Animator

/** Keeps the animator now running on a view; AnimatorEndListener kind 1 clears it when it ends. */
open class AnimatorHolder {
    @JvmField
    var runningAnimator: Animator? = null
}
