/*
 * Drives one of two animations from a ValueAnimator, with the constructor used fixing the mode.
 * Mode 0 moves MineDexActivity's pose container by recomputing its top margin from a Float
 * animated value. Mode 1 widens the progress bar of a ScoreResultDialog from an Int animated
 * value. In the same mode, it reveals up to three stage marks as the filled fraction passes their
 * thresholds and rewrites the score text at steps of five percent. All fields are fixed at
 * construction; only the shared layout params object changes on each frame.
 */
package app.minedex

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.FragmentNewGameScoreResultBinding
import app.reward.ScoreResultDialog
import app.util4.DataUtils
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.avatarshare.MineDexActivity

internal class ScoreAnimatorUpdateListener : ValueAnimator.AnimatorUpdateListener {

    constructor(
        layoutParams: ConstraintLayout.LayoutParams,
        fullSize: Int,
        stage: Int,
        lastPercent: Int,
        target: MineDexActivity) : this(0, layoutParams, fullSize, stage, lastPercent, target)
    /**
     * The parameter order differs from the mode 0 constructor: target comes second here, not last.
     */
    constructor(
        layoutParams: ViewGroup.LayoutParams,
        target: ScoreResultDialog,
        fullSize: Int, stage: Int,
        lastPercent: Int
    ) : this(1, layoutParams, fullSize, stage, lastPercent, target)
    public val mode: Int
    public val layoutParams: ViewGroup.LayoutParams
    public val fullSize: Int
    public val stage: Int
    public val lastPercent: Int
    /**
     * Held as Any and cast per mode; the public constructors always pair mode 0 with
     * MineDexActivity and mode 1 with ScoreResultDialog.
     */
    public val target: Any

    private constructor(mode: Int, layoutParams: ViewGroup.LayoutParams, fullSize: Int, stage: Int, lastPercent: Int, target: Any) {
        this.mode = mode
        this.layoutParams = layoutParams
        this.fullSize = fullSize
        this.stage = stage
        this.lastPercent = lastPercent
        this.target = target
    }

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (mode) {
            0 -> {
                val lastPercentFa =  lastPercent
                val stageFa =  stage
                val fullSize = this.fullSize
                val clp = layoutParams as ConstraintLayout.LayoutParams
                // Example: fullSize 1000, an animated value that rounds to 300, stage 50 and
                // lastPercent 20 give a topMargin of 630.
                clp.topMargin =
                    fullSize - DataUtils.roundFloatToInt(animator.animatedValue as Float) - stageFa - lastPercentFa
                val i = MineDexActivity.bottomBarHeight
                with(target as MineDexActivity) {
                    // Assigning the params back to the container applies the new margin; if
                    // poseContainer is null, nothing moves.
                    poseContainer?.layoutParams = clp
                }
            }
            else -> {
                val lastPercentF = this.lastPercent
                val stageFa = this.stage
                target as ScoreResultDialog
                // Mode 1 needs an Int animator; a Float animated value would make this cast throw.
                val animatedValueF = animator.animatedValue as Int
                with(layoutParams) {
                // The width is changed in place on the shared params, so the requestLayout call
                // below is what makes the bar redraw at the new size.
                this.width = animatedValueF
                }

                (target.binding() as FragmentNewGameScoreResultBinding).progressBar.requestLayout()
                val f = animatedValueF.toFloat()
                // Float division, so a fullSize of 0 yields Infinity or NaN instead of throwing.
                val num = f / fullSize
                // The 0.01 slack shows a mark slightly early; a width of 195 out of 1000 gives
                // 0.205 ≥ 0.2. Stage caps how many marks can appear (stage 2 shows at most the
                // first two), and the visibility check skips redundant sets.
                if (stageFa >= 1 && num + 0.01 >= 0.2 && (target.binding() as FragmentNewGameScoreResultBinding).stageOneMark.visibility != View.VISIBLE) {
                    (target.binding() as FragmentNewGameScoreResultBinding).stageOneMark.visibility = View.VISIBLE
                }
                if (stageFa >= 2 && num + 0.01 >= 0.36 && (target.binding() as FragmentNewGameScoreResultBinding).stageTwoMark.visibility != View.VISIBLE) {
                    (target.binding() as FragmentNewGameScoreResultBinding).stageTwoMark.visibility = View.VISIBLE
                }
                if (stageFa >= 3 && num + 0.01 >= 0.84 && (target.binding() as FragmentNewGameScoreResultBinding).stageThreeMark.visibility != View.VISIBLE) {
                    (target.binding() as FragmentNewGameScoreResultBinding).stageThreeMark.visibility = View.VISIBLE
                }

                // The text changes only on multiples of five or at lastPercent; with lastPercent
                // 73 it shows 70 and then 73 if a frame lands on exactly 73, and frames that skip
                // a value leave the old text.
                val percents = DataUtils.roundFloatToInt(num * 100)
                with(target as ScoreResultDialog) {
                    if (percents % 5 == 0 || percents == lastPercentF) {
                        (this.binding() as FragmentNewGameScoreResultBinding).scoreText.text = resources.getString(R.string.your_score_percents, percents)
                    }
                }
            }
        }
    }

}

// The score dialog's binding under the names this listener uses (ScoreResultDialog places the
// marks at 20, 36 and 84 percent on the fourth, eighth and sixth icons; the bar is the second).
private fun ScoreResultDialog.binding() = binding
private val FragmentNewGameScoreResultBinding.progressBar get() = secondaryIcon
private val FragmentNewGameScoreResultBinding.stageOneMark get() = fourthIcon
private val FragmentNewGameScoreResultBinding.stageTwoMark get() = eighthIcon
private val FragmentNewGameScoreResultBinding.stageThreeMark get() = sixthIcon
private val FragmentNewGameScoreResultBinding.scoreText get() = titleText
