package ui.textwatch

import android.animation.Animator
import android.widget.Checkable

/**
 * A toggle switching to targetChecked: AnimatorEndListener kind 5 applies the checked state when
 * the first animation ends, then starts the pending one.
 */
class ToggleState(
    @JvmField val toggleView: Checkable,
    @JvmField val targetChecked: Boolean,
    @JvmField val pendingAnimator: Animator
)
