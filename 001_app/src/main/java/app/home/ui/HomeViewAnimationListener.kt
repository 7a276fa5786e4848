package app.home.ui

import android.view.View
import android.view.animation.Animation

/**
 * HomeViewHolder's tip animations, as TipAnimationListener does for HomeFragmentDelegate: kind 0
 * is the clothes recommendation, any other kind the gallery one; shown at the start, counted at
 * the end, then the view is hidden.
 */
class HomeViewAnimationListener(
    private val holder: HomeViewHolder,
    private val view: View,
    private val kind: Int
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        if (kind == 0) holder.homeFragment.recordClothesRecommendShown() else holder.homeFragment.recordGalleryRecommendShown()
    }

    override fun onAnimationEnd(animation: Animation) {
        if (kind == 0) {
            holder.homeFragment.countClothesRecommendValid()
        } else {
            holder.homeFragment.countGalleryRecommendValid()
        }
        view.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
