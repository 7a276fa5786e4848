/*
 * Runs one timed step of the special bonus dialog's animation, chosen by mode. Mode 0 fades the
 * layout from opaque to clear over 120 ms, mode 1 shrinks the home face view, and mode 2 stops the
 * cover's animation and hides it. Any other mode opens the coin double dialog, so an unknown mode
 * also ends in that dialog.
 */
package app.dailybonus

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import mobi.elmerio.selvolix.R

class HomeAnimationTask(private val dialog: SpecialBonusDialog, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val ofFloat = ObjectAnimator.ofFloat(dialog.getLayoutAnim(), "alpha", 1f, 0f)
                ofFloat.setDuration(120L)
                ofFloat.setInterpolator(LinearInterpolator())
                ofFloat.start()
            }
            1 -> {
                dialog.iv_home_face.startAnimation(AnimationUtils.loadAnimation(dialog.getContext(), R.anim.avatarshop_anim_reducing_half_1_25))
            }
            2 -> {
                dialog.cover_layout.clearAnimation()
                dialog.cover_layout.setVisibility(View.INVISIBLE)
            }
            else -> {
                dialog.openCoinDoubleDialog()
            }
        }
    }
}
