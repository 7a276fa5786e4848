/*
 * Listens to the animation of one of the two home recommendation tips. Kind 0 tracks the clothes
 * recommendation and any other kind tracks the gallery one. Start records the tip as shown. End
 * counts it as valid and only then hides the view, so the tip stays visible for the whole run.
 */
package app.home.ui

import android.view.View
import android.view.animation.Animation
import androidx.core.view.isVisible
import app.mainpage.HomeFragment

class HomeFaceTipAnimationListener(val delegate: HomeFragmentDelegate, val view: View, val kind: Int) : Animation.AnimationListener {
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
