package app.reward

import com.airbnb.lottie.LottieAnimationView

/**
 * The reward center screen as app.task.AnimationListener (kind 1) reads it: its reward animation
 * (lav) plays an intro, then loops frames 11 to 143. No screen of this tree is one.
 */
interface RewardCenterActivity {
    val binding: Binding

    interface Binding {
        val lav: LottieAnimationView
    }
}
