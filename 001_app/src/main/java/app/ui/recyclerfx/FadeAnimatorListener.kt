package app.ui.recyclerfx

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Shows the views when the animation starts; at the end hides them after fading out
 * to 0, or notifies the holder after fading in to 1.
 */
internal class FadeAnimatorListener(
    private val group: LoadingStateHolder,
    private val targetAlpha: Float
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // Exact comparison is used, so only the literal targets 0 and 1 trigger an end action.
        if (targetAlpha == 0.0f) {
            if (!group.keepVisible) {
                for (v in group.views) {
                    v.visibility = View.GONE
                }
            }
        } else if (targetAlpha == 1.0f) {
            group.onShown()
        }
    }

    /**
     * Made visible at the start so a fade-in can be seen from its first frame.
     */
    override fun onAnimationStart(animation: Animator) {
        for (v in group.views) {
            v.visibility = View.VISIBLE
        }
    }
}
