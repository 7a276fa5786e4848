/*
 * On each animation frame, sets the progress view's width to the animator's current integer value.
 * It then asks the activity to refresh its progress text with the isFinished flag. Every mode
 * branch runs these same three steps.
 */
package app.game.syvinex

import android.animation.ValueAnimator
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import mobi.elmerio.selvolix.game.RenriMexEntranceActivity

class ProgressAnimationUpdateListener(
    private val layoutParams: ViewGroup.LayoutParams,
    private val progressView: AppCompatImageView,
    private val activity: RenriMexEntranceActivity,
    private val isFinished: Boolean,
    private val mode: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (this.mode) {
            0 -> {
                // animatedValue is cast to Int, so this needs an int animator such as one from
                // ValueAnimator.ofInt; a float animator throws ClassCastException here.
                this.layoutParams.width = animator.animatedValue as Int
                // Assigning layoutParams back, not just changing the width, is what makes the view
                // lay itself out again with the new size.
                this.progressView.layoutParams = this.layoutParams
                this.activity.updateProgressText(this.isFinished)
            }

            1 -> {
                this.layoutParams.width = animator.animatedValue as Int
                this.progressView.layoutParams = this.layoutParams
                this.activity.updateProgressText(this.isFinished)
            }

            else -> {
                this.layoutParams.width = animator.animatedValue as Int
                this.progressView.layoutParams = this.layoutParams
                this.activity.updateProgressText(this.isFinished)
            }
        }
    }
}
