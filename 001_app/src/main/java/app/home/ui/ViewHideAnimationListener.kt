/*
 * Hides a recommendation view when its animation ends, after asking HomeFragment to count the
 * recommendation as valid, and records it as shown when the animation starts. Kind 0 uses the
 * clothes counters, and every other kind uses the gallery counters.
 */
package app.home.ui

import android.view.View
import android.view.animation.Animation
import app.mainpage.HomeFragment

class ViewHideAnimationListener(
    val owner: HomeViewDelegate,
    val view: View,
    val kind: Int,
) : Animation.AnimationListener {

    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        when (kind) {
            0 -> { HomeFragment.countClothesRecommendValid(); view.visibility = View.GONE }
            else -> { HomeFragment.countGalleryRecommendValid(); view.visibility = View.GONE }
        }
    }

    override fun onAnimationStart(animation: Animation?) {
        when (kind) {
            0 -> HomeFragment.recordClothesRecommendShown()
            else -> HomeFragment.recordGalleryRecommendShown()
        }
    }

}
