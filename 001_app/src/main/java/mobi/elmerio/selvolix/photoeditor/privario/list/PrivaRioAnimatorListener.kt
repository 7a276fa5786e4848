/*
 * Runs a row's hover animation as a chain of ValueAnimators: when one step ends, it builds the
 * next animator, stores it in holder.animator and attaches a new listener of this class with the
 * next kind. From kind 2, the chain moves from slideDistance - dpToPx(8f) to dpToPx(24f). It then
 * either returns to 0 and resets, once repeatCount reaches maxRepeatCount, or goes to dpToPx(8f),
 * then out to slideDistance - dpToPx(24f) and finishSlideOut. Most steps also start view
 * Animations timed to the same duration. A step is skipped when isAnimationEligible() is false,
 * which ends the chain with no reset.
 */
package mobi.elmerio.selvolix.photoeditor.privario.list

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationUtils
import mobi.elmerio.selvolix.R
import app.avatar4.ScreenUtils

class PrivaRioAnimatorListener(
    private val holder: PrivaRioViewHolder,
    private val kind: Int
) : Animator.AnimatorListener {
    /**
     * Only onAnimationEnd acts, and the kind given at construction picks what follows. Kinds 0 and
     * 1 finish the slide-out, and kinds outside 0..4 reset the views.
     */
    override fun onAnimationEnd(animation: Animator) {
        val holder = holder
        when (kind) {
            0, 1 -> {
                PrivaRioViewHolder.finishSlideOut(holder)
            }
            2 -> {
                if (holder.isAnimationEligible()) {
                    // Cancelling the finished animator and dropping its update listeners before
                    // replacing it keeps the old AnimatorTranslationListener from writing
                    // translations alongside the new one.
                    holder.animator?.cancel()
                    holder.animator?.removeAllUpdateListeners()
                    val animator =
                        ValueAnimator.ofFloat(holder.slideDistance - ScreenUtils.dpToPx(8f), ScreenUtils.dpToPx(24f))
                    holder.animator = animator
                    animator?.interpolator = holder.enterInterpolator
                    holder.animator?.duration = holder.hoverDuration
                    holder.animator?.addUpdateListener(
                        AnimatorTranslationListener(
                            holder,
                            kind
                        )
                    )
                    // The kind-3 listener decides, when this step ends, whether to pull back or
                    // return based on repeatCount.
                    holder.animator?.addListener(
                        PrivaRioAnimatorListener(
                            holder,
                            kind + 1
                        )
                    )
                    holder.animator?.start()
                    // txtRight fades out and stays at alpha 0 through fillAfter. txtLeft is made
                    // VISIBLE first so its 0-to-1 fade-in is drawn, and the two fades swap which
                    // label shows.
                    var alphaAnimation = AlphaAnimation(1.0f, 0.0f)
                    alphaAnimation.duration = holder.hoverDuration
                    alphaAnimation.fillAfter = true
                    holder.binding.txtRight.startAnimation(alphaAnimation)
                    holder.binding.txtLeft.visibility = View.VISIBLE
                    alphaAnimation = AlphaAnimation(0.0f, 1.0f)
                    alphaAnimation.duration = holder.hoverDuration
                    holder.binding.txtLeft.startAnimation(alphaAnimation)
                    // bookImg and containerRadio get XML animations whose duration and
                    // interpolator are overridden to match the animator, so every part of the step
                    // finishes together.
                    val mAnimationAimRight =
                        AnimationUtils.loadAnimation(holder.itemView.context, R.anim.aim_to_right)
                    mAnimationAimRight.duration = holder.hoverDuration
                    mAnimationAimRight.interpolator = holder.enterInterpolator
                    mAnimationAimRight.fillAfter = true
                    holder.binding.bookImg.startAnimation(mAnimationAimRight)
                    val mAnimationAimRight2 =
                        AnimationUtils.loadAnimation(
                            holder.itemView.context,
                            R.anim.hover_top_image_view_scale_animation_b
                        )
                    mAnimationAimRight2.duration = holder.hoverDuration
                    mAnimationAimRight2.interpolator = holder.enterInterpolator
                    holder.binding.containerRadio.startAnimation(mAnimationAimRight2)
                }
            }
            3 -> {
                // repeatCount grows in the kind-4 step, and PrivaRioListObserver can set it to 3.
                // Once it reaches maxRepeatCount, this branch returns the views to 0 instead of
                // sliding them out again.
                if (holder.repeatCount >= holder.maxRepeatCount) {
                    if (holder.isAnimationEligible()) {
                        holder.animator?.cancel()
                        holder.animator?.removeAllUpdateListeners()
                        val animator =
                            ValueAnimator.ofFloat(
                                ScreenUtils.dpToPx(24f),
                                0.0f
                            )
                        holder.animator = animator
                        animator?.interpolator = holder.exitInterpolator
                        holder.animator?.duration = holder.returnDuration
                        holder.animator?.addUpdateListener(
                            AnimatorTranslationListener(
                                holder,
                                kind + 1
                            )
                        )
                        // kind + 2 is 5, which matches no case, so the end of this return
                        // animation runs resetViews.
                        holder.animator?.addListener(
                            PrivaRioAnimatorListener(
                                holder,
                                kind + 2
                            )
                        )
                        holder.animator?.start()
                        val alphaAnimation = AlphaAnimation(1.0f, 0.0f)
                        alphaAnimation.duration = holder.returnDuration
                        alphaAnimation.fillAfter = true
                        holder.binding.txtLeft.startAnimation(alphaAnimation)
                        val mAnimationAimRight =
                            AnimationUtils.loadAnimation(
                                holder.itemView.context,
                                R.anim.hover_top_image_view_scale_animation_c
                            )
                        mAnimationAimRight.duration = holder.returnDuration
                        mAnimationAimRight.interpolator = holder.exitInterpolator
                        holder.binding.containerRadio.startAnimation(mAnimationAimRight)
                    }
                } else if (holder.isAnimationEligible()) {
                    holder.animator?.cancel()
                    holder.animator?.removeAllUpdateListeners()
                    val animator =
                        ValueAnimator.ofFloat(
                            ScreenUtils.dpToPx(24f),
                            ScreenUtils.dpToPx(8f)
                        )
                    holder.animator = animator
                    animator?.interpolator = holder.exitInterpolator
                    holder.animator?.duration = holder.returnDuration
                    holder.animator?.addUpdateListener(
                        AnimatorTranslationListener(
                            holder,
                            kind
                        )
                    )
                    holder.animator?.addListener(
                        PrivaRioAnimatorListener(
                            holder,
                            kind + 1
                        )
                    )
                    holder.animator?.start()
                    val mAnimationAimRight2 =
                        AnimationUtils.loadAnimation(
                            holder.itemView.context,
                            R.anim.hover_top_image_view_scale_animation_c
                        )
                    mAnimationAimRight2.duration = holder.returnDuration
                    mAnimationAimRight2.interpolator = holder.exitInterpolator
                    holder.binding.containerRadio.startAnimation(mAnimationAimRight2)
                }
            }
            4 -> {
                if (holder.isAnimationEligible()) {
                    // Counting here, before the slide-out starts, is what lets a later kind-3 step
                    // see that the limit has been reached.
                    holder.repeatCount++
                    holder.animator?.cancel()
                    holder.animator?.removeAllUpdateListeners()
                    // Example with dpToPx returning 8 for 8f and 24 for 24f and slideDistance 300:
                    // the views move from 8 to 276, nearly the full slide distance.
                    val animator =
                        ValueAnimator.ofFloat(
                            ScreenUtils.dpToPx(8f),
                            holder.slideDistance - ScreenUtils.dpToPx(24f)
                        )
                    holder.animator = animator
                    animator?.interpolator = holder.enterInterpolator
                    holder.animator?.duration = holder.slideOutDuration
                    holder.animator?.addUpdateListener(
                        AnimatorTranslationListener(
                            holder,
                            kind + 1
                        )
                    )
                    // Kind 1 hands the end of the slide-out to PrivaRioViewHolder.finishSlideOut
                    // rather than to a reset.
                    holder.animator?.addListener(PrivaRioAnimatorListener(holder, 1))
                    holder.animator?.start()
                    // The fade runs only when txtLeft is VISIBLE, so a label that was never shown
                    // is not animated.
                    if (holder.binding.txtLeft.visibility == View.VISIBLE) {
                        val alphaAnimation = AlphaAnimation(1.0f, 0.0f)
                        alphaAnimation.duration = holder.slideOutDuration
                        alphaAnimation.fillAfter = true
                        holder.binding.txtLeft.startAnimation(alphaAnimation)
                    }
                    // Called after start(), so holder.animator already holds the slide-out
                    // animator at this point.
                    holder.onSlideOutStarted()
                }
            }
            else -> holder.resetViews()
        }
    }
    override fun onAnimationRepeat(animation: Animator) {
    }
    override fun onAnimationCancel(animation: Animator) {
    }
    override fun onAnimationStart(animation: Animator) {
    }
}
