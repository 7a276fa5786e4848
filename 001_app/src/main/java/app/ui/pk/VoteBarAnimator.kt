package app.ui.pk

import android.animation.ObjectAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.PathInterpolator
import app.avatar4.ScreenUtils
import app.databinding.ItemEditorBinding
import mobi.elmerio.selvolix.tools.ViewWrapper

class VoteBarAnimator(val binding: ItemEditorBinding) {

    /**
     * Control points past 1 on the y axis overshoot and settle, giving the pop-in used by steps 4
     * and 6.
     */
    val interpolator = PathInterpolator(0f, 1f, 0.3f, 1.67f)
    val durationMs = 300L
    val baseCount = 30
    /**
     * Full width of the vote bar in pixels; the red part takes a share of it.
     */
    val barWidth = ScreenUtils.dpToPx(268)

    fun animateVoteBar(localScore: Int, opponentScore: Int) {
        binding.outlinedTitle.text = localScore.toString()
        binding.outlinedSubtitle.text = opponentScore.toString()
        // Animates from the current width, so repeated calls continue from where the bar stands.
        val params = intArrayOf(
            binding.ivVotingRed.width,
            // Share of the bar for the local score, each side padded by baseCount
            (barWidth * ((localScore + baseCount).toFloat() / (opponentScore + baseCount + localScore + baseCount))).toInt()
        )
        val target = binding.ivVotingRed
        ObjectAnimator.ofInt(ViewWrapper(target), "width", *params).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 1000L
            start()
        }
    }

    // The names the voting activity uses: the bar's full width, the pop-in, the fade-in and the
    // vote-bar animation.
    val progressBarWidth get() = barWidth

    fun animateVotes(localScore: Int, opponentScore: Int) = animateVoteBar(localScore, opponentScore)

    fun createAlphaAnimation() = fadeInAnimation()

    /** Scales in from the view centre with the overshooting interpolator, as steps 4 and 6 do. */
    fun createShowAnimation() = android.view.animation.ScaleAnimation(0f, 1f, 0f, 1f, 1, 0.5f, 1, 0.5f).apply {
        duration = durationMs
        fillAfter = true
        interpolator = this@VoteBarAnimator.interpolator
    }

    companion object {
        /**
         * fillAfter keeps the view hidden after the fade; its visibility is left unchanged.
         */
        fun fadeOutAnimation(): AlphaAnimation {
            return AlphaAnimation(1f, 0f).apply {
                duration = 200L
                fillAfter = true
            }
        }

        fun fadeInAnimation(): AlphaAnimation {
            return AlphaAnimation(0f, 1f).apply {
                duration = 200L
                fillAfter = true
            }
        }
    }
}
