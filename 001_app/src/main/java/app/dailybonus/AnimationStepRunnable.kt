/*
 * Runnable that performs one step of the daily bonus dialog's animation sequence, chosen by
 * position: fading the footer out, playing the popup enter animation on the anchor view, or hiding
 * the face view; any other position opens the coin double dialog instead.
 */
package app.dailybonus

import mobi.elmerio.selvolix.R

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator

class AnimationStepRunnable(
    private val fragment: DailyBonusDialog,
    private val position: Int
) : Runnable {

    override fun run() {
        when (position) {
            0 -> {
                // Fades opacity from 1 to 0 over 120 ms at constant speed.
                val alphaAnim = ObjectAnimator.ofFloat(fragment.footerLayout, "alpha", 1f, 0f)
                alphaAnim.duration = 120
                alphaAnim.interpolator = LinearInterpolator()
                alphaAnim.start()
            }
            1 -> {
                fragment.anchorView?.startAnimation(
                    AnimationUtils.loadAnimation(
                        fragment.context,
                        R.anim.popup_enter
                    )
                )
            }
            2 -> {
                fragment.homeFaceView?.clearAnimation()
                fragment.homeFaceView?.visibility = View.INVISIBLE
            }
            else -> fragment.showCoinDoubleDialog()
        }
    }
}
