package app.dailyreward

import android.view.View
import android.view.animation.AnimationUtils
import com.airbnb.lottie.LottieAnimationView
import android.view.ViewGroup
import app.dailyreward.DailyBaseFragment as AdsConfig
import app.dailyreward.DaySignInItem as AvatarGridAdapter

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

// The sign-in dialog's sequence under the names used above: the step is the day being signed,
// the container holds the seven day tiles (the dialog's root), the shaken view is that day's
// tile, the sequence ends by claiming the day, and the lottie view is the first in the layout.
private val AdsConfig.step: Int get() = day
private val AdsConfig.container: ViewGroup? get() = view as ViewGroup?
private val AdsConfig.targetView: View? get() = container?.getChildAt(day - 1)
private fun AdsConfig.finishSequence(fragment: AdsConfig) = fragment.onDayClaimed(fragment.coinCount)
private val AdsConfig.lottieView: LottieAnimationView? get() = view?.findLottie()
private fun View.findLottie(): LottieAnimationView? = when (this) {
    is LottieAnimationView -> this
    is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findLottie() }
    else -> null
}
private fun AvatarGridAdapter.attachTo(fragment: AdsConfig) = playCheckAnimation(fragment)
private fun LottieAnimationView.f() = playAnimation()
