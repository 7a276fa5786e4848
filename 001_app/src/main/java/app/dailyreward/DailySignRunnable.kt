package app.dailyreward

import android.view.View
import android.view.animation.AnimationUtils
import com.airbnb.lottie.LottieAnimationView

/**
 * The id selects the action: 0 shakes the target view, 1 advances the step sequence, any other
 * value plays the sign animation and sound.
 */
class DailySignRunnable(
    val fragment: AdsConfig,
    val id: Int
) : Runnable {

    override fun run() {
        if (id == 0) {
            val targetView = fragment.targetView
            if (targetView != null) {
                // animation resource id
                val shake = AnimationUtils.loadAnimation(fragment.context, 2130771985)
                targetView.startAnimation(shake)
            }
        } else if (id == 1) {
            var j = fragment.step
            // Step 7 ends the sequence instead of showing another child.
            if (j == 7) {
                fragment.finishSequence(fragment)
            } else {
                val viewGroup = fragment.container
                val childCount = if (viewGroup != null) viewGroup.childCount else 0
                // the child for the current step sits at index step - 1
                val k = j - 1
                // Skips silently when the container is missing or has too few children for this
                // step.
                if (childCount > k) {
                    val viewGroup_ = fragment.container
                    var view: View? = null
                    if (viewGroup_ != null) {
                        view = viewGroup_.getChildAt(k)
                    }
                    val viewGroup2 = fragment.container
                    viewGroup2?.bringChildToFront(view)
                    if (view != null && view is AvatarGridAdapter) {
                        view.attachTo(fragment)
                    }
                }
            }
        } else {
            val lottieView: LottieAnimationView? = fragment.lottieView
            lottieView?.f()
            app.mainpage.AppSound.play(app.mainpage.SoundEffects.SOUND_DAILY_SIGN)
        }
    }
}
