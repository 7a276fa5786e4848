/*
 * Follows one hint animation for HomeViewController: kind 0 is the clothes hint from showTutorial,
 * and any other kind is the normal hint from showGuide. Start and end go to HomeFragment's static
 * hooks, and both end branches set the view GONE, so a hint disappears once its animation
 * finishes.
 */
package app.home.ui

import android.view.View
import android.view.animation.Animation
import app.mainpage.HomeFragment

class HomeAnimationListener(val controller: HomeViewController, val view: View, val kind: Int) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        when (kind) {
            0 -> HomeFragment.onClothesHintAnimationStart()
            else -> HomeFragment.onNormalHintAnimationStart()
        }
    }

    override fun onAnimationEnd(animation: Animation) {
        when (kind) {
            0 -> {
                HomeFragment.onClothesHintAnimationEnd()
                view.visibility = View.GONE
            }
            else -> {
                // The normal hint is the gallery one, so its end counts a valid gallery
                // recommendation.
                HomeFragment.countGalleryRecommendValid()
                view.visibility = View.GONE
            }
        }
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
