/*
 * Runnable that starts a bonus dialog's size animation and then a translate animation on one of
 * its views, with position choosing the dialog kind and so which method and view receive the
 * calls.
 */
package app.dailybonus

import app.ui2.BaseBottomDialog

import android.view.animation.TranslateAnimation

class AnimationRunnable(
    private val fragment: BaseBottomDialog,
    private val defWidth: Int,
    private val targetWidth: Int,
    private val percentage: Float,
    private val position: Int
) : Runnable {

    /**
     * Position 0 expects a DailyBonusDialog, any other value a SpecialBonusDialog; a mismatch
     * throws on the cast.
     */
    override fun run() {
        when (position) {
            0 -> {
                val gameFragment = fragment as DailyBonusDialog
                // Both branches pass the same width range and percentage, with a fixed 540 as the
                // last argument.
                gameFragment.animateWidth(defWidth, targetWidth, percentage, 540)
                gameFragment.footerLayout?.startAnimation(gameFragment.translateAnimation)
            }
            else -> {
                val fragment = fragment as SpecialBonusDialog
                fragment.playCoinCountAnimation(defWidth, targetWidth, percentage, 540)
                fragment.layout_anim.startAnimation(fragment.translateAnimation)
            }
        }
    }

}
