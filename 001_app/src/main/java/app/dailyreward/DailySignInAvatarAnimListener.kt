/*
 * Runs the follow-up animation on a DailySignInAvatarItemView when an earlier animation ends. The
 * mode chosen at construction picks the follow-up. Mode 0 fades in the day border and plays the
 * check-mark animation. Any other mode springs the gift icon back to normal size. The start and
 * repeat callbacks do nothing in every mode.
 */
package app.dailyreward

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import mobi.elmerio.selvolix.dailysignin.DailySignInAvatarItemView

class DailySignInAvatarAnimListener(
    private val itemView: DailySignInAvatarItemView,
    private val mode: Int
) : Animation.AnimationListener {

    override fun onAnimationEnd(animation: Animation?) {
        when (mode) {
            // Mode 0 marks the day as claimed: the border animation is loaded from resources and
            // starts together with the check mark.
            0 -> {
                itemView.border_layout.let { border ->
                    val fade = AnimationUtils.loadAnimation(
                        itemView.getContext(), 2130771986
                    )
                    border.startAnimation(fade)
                }
                itemView.iv_day_check_mark.playAnimation()
            }
            else -> {
                itemView.iv_gift_day.let { icon ->
                    val shrink = ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f, 1,
                        0.5f, 1, 0.5f).apply {
                        setInterpolator(ElasticOutInterpolator())
                        setDuration(400L)
                        setFillAfter(true)
                    }
                    icon.startAnimation(shrink)
                }
            }
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {
        when (mode) {
            0, 1 -> {}
            else -> {}
        }
    }

    override fun onAnimationStart(animation: Animation?) {
        when (mode) {
            0, 1 -> {}
            else -> {}
        }
    }
}
