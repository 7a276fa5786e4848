/*
 * Animation listener for the recommendation tips driven from a HomeViewHolder. Kind 0 means the
 * clothes recommendation and every other kind means the gallery one. Start records a showing. End
 * counts the showing as valid and then hides the view, so hiding never cuts the animation short.
 */
package app.home.ui

import android.view.View
import android.view.animation.Animation
import androidx.core.view.isVisible
import app.mainpage.HomeFragment

class HomeTipAnimationListener(val owner: HomeViewHolder, val view: View, val kind: Int) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        when (kind) {
            0 -> {
                HomeFragment.countClothesRecommendValid()
                view.isVisible = false
            }
            else -> {
                HomeFragment.countGalleryRecommendValid()
                view.isVisible = false
            }
        }
    }

    override fun onAnimationStart(animation: Animation) {
        when (kind) {
            0 -> HomeFragment.recordClothesRecommendShown()
            else -> HomeFragment.recordGalleryRecommendShown()
        }
    }
}
