/*
 * Connects a recommend animation to HomeFragment bookkeeping. Its start records the recommend as
 * shown, and its end counts it as valid and hides the view; kind 0 means clothes and any other
 * value means gallery.
 */
package app.home.ui

import android.view.View
import android.view.animation.Animation

class TipAnimationEndListener(
    private val host: HomeFragmentDelegate,
    private val view: View,
    private val kind: Int
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        if (kind == 0) host.homeFragment.recordClothesRecommendShown() else host.homeFragment.recordGalleryRecommendShown()
    }

    override fun onAnimationEnd(animation: Animation) {
        if (kind == 0) {
            host.homeFragment.countClothesRecommendValid()
        } else {
            host.homeFragment.countGalleryRecommendValid()
        }
        // Whatever the kind, the view is left GONE once the animation ends.
        view.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
