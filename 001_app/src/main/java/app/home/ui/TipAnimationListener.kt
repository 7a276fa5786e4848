/*
 * Reports a recommend animation's lifecycle to HomeFragment. On start it marks the clothes or
 * gallery recommend as shown, chosen by kind 0 or nonzero, and on end it counts it valid and sets
 * the view GONE.
 */
package app.home.ui

import android.view.View
import android.view.animation.Animation

class TipAnimationListener(
    private val host: HomeFragmentDelegate,
    private val view: View,
    private val kind: Int
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        if (kind == 0) host.homeFragment.recordClothesRecommendShown() else host.homeFragment.recordGalleryRecommendShown()
    }

    override fun onAnimationEnd(animation: Animation) {
        // A kind of 1, or any other nonzero value, takes the gallery branch.
        if (kind == 0) {
            host.homeFragment.countClothesRecommendValid()
        } else {
            host.homeFragment.countGalleryRecommendValid()
        }
        view.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
