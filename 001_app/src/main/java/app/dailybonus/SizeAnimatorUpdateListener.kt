/*
 * Animator update listener that resizes three views of a bonus dialog on each frame to follow the
 * animated value. The outer two views take the value as both width and height, and the middle one
 * takes it scaled by percentage. Position 0 drives the daily bonus dialog's footer, avatar preview
 * and cover; other positions drive the special bonus dialog's layout_anim, iv_gift and
 * iv_gift_lighting.
 */
package app.dailybonus

import app.ui2.BaseBottomDialog

import android.animation.ValueAnimator
import android.view.ViewGroup

class SizeAnimatorUpdateListener(
    private val fragment: BaseBottomDialog,
    private val percentage: Float,
    private val position: Int
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * Position 0 needs a DailyBonusDialog, others a SpecialBonusDialog; the wrong type throws on
     * the cast.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (position) {
            0 -> {
                val gameFragment = fragment as DailyBonusDialog
                val layoutParams = gameFragment.footerLayout?.layoutParams
                // The value is parsed from its string form, so the animator must produce integers;
                // a value such as 12.5 would throw on toInt.
                val width = animation.animatedValue.toString().toInt()
                layoutParams?.width = width
                layoutParams?.height = width
                // Assigning layoutParams back is what makes the view lay out again at the new
                // size.
                gameFragment.footerLayout?.layoutParams = layoutParams

                val faceLayoutParams = gameFragment.avatarPreview?.layoutParams
                // Example: width 200 with percentage 0.6 gives 120 for the preview, with any
                // fraction truncated.
                faceLayoutParams?.width = (width * percentage).toInt()
                faceLayoutParams?.height = (width * percentage).toInt()
                gameFragment.avatarPreview?.layoutParams = faceLayoutParams

                val coverLayoutParams = gameFragment.coverLayout?.layoutParams
                coverLayoutParams?.width = width
                coverLayoutParams?.height = width
                gameFragment.coverLayout?.layoutParams = coverLayoutParams
            }
            else -> {
                val fragment = fragment as SpecialBonusDialog
                val layoutParams = fragment.layout_anim.layoutParams
                val width = animation.animatedValue.toString().toInt()
                layoutParams?.width = width
                layoutParams?.height = width
                fragment.layout_anim.layoutParams = layoutParams

                val faceLayoutParams = fragment.iv_gift.layoutParams
                faceLayoutParams?.width = (width * percentage).toInt()
                faceLayoutParams?.height = (width * percentage).toInt()
                fragment.iv_gift.layoutParams = faceLayoutParams

                val coverLayoutParams = fragment.iv_gift_lighting.layoutParams
                coverLayoutParams?.width = width
                coverLayoutParams?.height = width
                fragment.iv_gift_lighting.layoutParams = coverLayoutParams
            }
        }
    }

}
