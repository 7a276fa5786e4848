package app.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import mobi.elmerio.selvolix.pk.profile.WorkDetailActivity

/** What happens when an animation ends, by kind: 2 hides the work page's retry panel once it has collapsed. */
class AnimatorCallback(private val target: Any, private val kind: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            2 -> (target as WorkDetailActivity).layout_retry.visibility = View.GONE
        }
    }
}
