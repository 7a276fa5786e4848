/*
 * Runs one numbered step of the vote-result animation on a VoteAnimFragment's views, and most
 * steps post later ones on the fragment's handler, building a fixed timeline. Counted from
 * onViewCreated, step 0 runs at 200 ms, step 1 at 900, step 3 at 1300, step 2 at 1400 on tablets
 * only, step 4 at 1800, step 5 at 1900, step 6 at 10700 and the final step at 11500. Step 4 stores
 * the spinning icon's animator on the fragment, and step 6 stops it. Steps 0, 1, 3, 6 and the
 * final step call requireContext, which throws if the fragment is no longer attached when the post
 * runs.
 */
package app.guide

import mobi.elmerio.selvolix.R
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import app.avatar.util.AbTestFlags
import app.avatar4.ScreenUtils
import app.issue.IssueBridge
import app.ui.util.ViewUtils
import mobi.elmerio.selvolix.tools.ViewWrapper

/**
 * Each instance runs once; a new instance is built for every later step rather than this one being
 * reused.
 */
class VoteAnimStep(
    val fragment: VoteAnimFragment,
    val step: Int
) : Runnable {

    override fun run() {
        when (step) {
            0 -> {
                fragment.binding.rootLayout.visibility = View.VISIBLE
                val scale = AnimationUtils.loadAnimation(
                    fragment.requireContext(),
                    R.anim.scale_bounce_out
                )
                fragment.binding.rootLayout.startAnimation(scale)

                fragment.binding.menuIcon.visibility = View.VISIBLE
                val tilt = AnimationUtils.loadAnimation(
                    fragment.requireContext(),
                    R.anim.scale_bounce_out_short
                )
                fragment.binding.menuIcon.startAnimation(tilt)

                fragment.binding.checkIcon.visibility = View.VISIBLE
                val tiny = AnimationUtils.loadAnimation(
                    fragment.requireContext(),
                    R.anim.scale_bounce_out_tiny
                )
                fragment.binding.checkIcon.startAnimation(tiny)

                fragment.binding.ivLottieBg.f()
                fragment.handler.postDelayed(VoteAnimStep(fragment, 1), 700L)
            }
            1 -> {
                fragment.binding.contentFrame.visibility = View.VISIBLE
                val anim = AnimationUtils.loadAnimation(
                    fragment.requireContext(),
                    R.anim.scale_center
                )
                fragment.binding.contentFrame.startAnimation(anim)

                // The heart and close frame animations of step 2 play only on tablets. Phones go
                // from step 1 straight to steps 3, 4 and 5.
                if (ScreenUtils.isTablet()) {
                    fragment.handler.postDelayed(VoteAnimStep(fragment, 2), 500L)
                }
                // All three delays count from this step, not from each other, so steps 3, 4 and 5
                // come 400, 900 and 1000 ms after step 1.
                fragment.handler.postDelayed(VoteAnimStep(fragment, 3), 400L)
                fragment.handler.postDelayed(VoteAnimStep(fragment, 4), 900L)
                fragment.handler.postDelayed(VoteAnimStep(fragment, 5), 1000L)
            }
            2 -> {
                fragment.binding.ivDrawableAnimLeft.visibility = View.VISIBLE
                fragment.binding.ivDrawableAnimRight.visibility = View.VISIBLE
                // Two separate frame animations start at the same moment, one on the left view and
                // one on the right.
                fragment.startDrawableAnim(
                    fragment.binding.ivDrawableAnimLeft,
                    R.array.challenge_vote_result_heart
                )
                fragment.startDrawableAnim(
                    fragment.binding.ivDrawableAnimRight,
                    R.array.challenge_vote_result_close
                )
            }
            3 -> {
                val anim = AnimationUtils.loadAnimation(
                    fragment.requireContext(),
                    R.anim.scale_center_short_bounce
                )
                // bodyText is not made visible here, unlike footerText, so it animates with
                // whatever visibility the layout gives it.
                fragment.binding.bodyText.startAnimation(anim)
                fragment.binding.footerText.visibility = View.VISIBLE
                val scale = AnimationUtils.loadAnimation(
                    fragment.requireContext(),
                    R.anim.scale_bounce_out_short2
                )
                fragment.binding.footerText.startAnimation(scale)
            }
            4 -> {
                // Clears any view Animation on the icon before the ObjectAnimator takes over its
                // rotation.
                fragment.binding.moreIcon.clearAnimation()
                fragment.rotateAnimator = ObjectAnimator.ofFloat(
                    fragment.binding.moreIcon,
                    "rotation",
                    0f, 359f
                )
                // One turn every 7 s; with a linear interpolator and infinite repeats, the icon
                // spins at constant speed until step 6 cancels it or the icon leaves the window.
                fragment.rotateAnimator?.duration = 7000L
                fragment.rotateAnimator?.repeatCount = ObjectAnimator.INFINITE
                fragment.rotateAnimator?.setInterpolator(LinearInterpolator())
                fragment.rotateAnimator?.start()
                fragment.binding.moreIcon.addOnAttachStateChangeListener(
                    object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {}
                        override fun onViewDetachedFromWindow(v: View) {
                            // The listener removes itself before cancelling, so it acts only on
                            // the first detach.
                            v.removeOnAttachStateChangeListener(this)
                            fragment.rotateAnimator?.cancel()
                        }
                    }
                )
            }
            5 -> {
                // The left voting frames play on ivVotingMove, which, unlike the other frame
                // views, is not made visible here.
                fragment.startDrawableAnim(
                    fragment.binding.ivVotingMove,
                    R.array.challenge_vote_result_left
                )
                // The 8800 ms delay sets how long the voting frames play before the result is
                // revealed; step 6 stops the spinning icon, unless the icon leaves the window first.
                fragment.handler.postDelayed(VoteAnimStep(fragment, 6), 8800L)
            }
            6 -> {
                // rotateAnimator is null if step 4 has not run, and the safe call then skips the
                // cancel.
                fragment.rotateAnimator?.cancel()
                fragment.binding.moreIcon.clearAnimation()

                val scale = AnimationUtils.loadAnimation(
                    fragment.requireContext(),
                    R.anim.scale_up
                )
                fragment.binding.contentFrame.startAnimation(scale)

                val bounce = AnimationUtils.loadAnimation(
                    fragment.requireContext(),
                    R.anim.scale_center_short_bounce
                )
                fragment.binding.footerText.startAnimation(bounce)

                fragment.binding.captionText.visibility = View.VISIBLE
                val scaleOut = AnimationUtils.loadAnimation(
                    fragment.requireContext(),
                    R.anim.scale_bounce_out_short2
                )
                fragment.binding.captionText.startAnimation(scaleOut)

                // The result picture plays on every device, while the colour bar frames below play
                // only on tablets, as in step 2.
                fragment.binding.ivYouWin.visibility = View.VISIBLE
                fragment.startDrawableAnim(
                    fragment.binding.ivYouWin,
                    R.array.icon_vote_result_screenshot
                )

                if (ScreenUtils.isTablet()) {
                    fragment.binding.ivWinColorBar.visibility = View.VISIBLE
                    fragment.startDrawableAnim(
                        fragment.binding.ivWinColorBar,
                        R.array.challenge_vote_result_heart_2
                    )
                }

                fragment.handler.postDelayed(VoteAnimStep(fragment, 7), 800L)
            }
            else -> {
                // step 7: finish
                val bounce = AnimationUtils.loadAnimation(
                    fragment.requireContext(),
                    R.anim.scale_center_short_bounce
                )
                // Runs for step 7 and for any step number outside 0 to 6.
                fragment.binding.captionText.startAnimation(bounce)

                // ObjectAnimator drives topMargin by name, so ViewWrapper must offer a
                // setTopMargin. The portrait's top margin shrinks from 77.3 dp to 32.3 dp over 250
                // ms; at density 2 that is 154 px to 64 px after toInt.
                val animator = ObjectAnimator.ofInt(
                    ViewWrapper(fragment.binding.ivPortraitMe),
                    "topMargin",
                    ScreenUtils.dpToPxFloat(77.3f).toInt(),
                    ScreenUtils.dpToPxFloat(32.3f).toInt()
                )
                animator.setDuration(250L)
                animator.start()

                fragment.binding.tvContinue.visibility = View.VISIBLE

                // The guard is the same one ActionLambda type 0 uses, so only the first of the two
                // to find it false while IssueBridge is enabled reads enable_homepage_test. This
                // step then logs that the animation finished.
                if (!AbTestFlags.homepageTestChecked && IssueBridge.enabled) {
                    AbTestFlags.homepageTestChecked = true
                    IssueBridge.getBooleanFromIssue("issue-84rszyrhu", "enable_homepage_test", false)
                }
                IssueBridge.logValue("issue-84rszyrhu", "challenge_animate_finish", null)

                // Fade and margin run as one set, both 250 ms and linear, so Continue rises as it
                // fades in while its bottom margin grows from 4 dp to 24 dp.
                val transition = AnimatorSet()
                val alpha = ObjectAnimator.ofFloat(
                    fragment.binding.tvContinue, "alpha",
                    0f, 1f
                )
                val wrapper = ViewWrapper(fragment.binding.tvContinue)
                val margin = ObjectAnimator.ofInt(
                    wrapper, "bottomMargin",
                    ScreenUtils.dpToPx(4), ScreenUtils.dpToPx(24)
                )
                transition.setDuration(250L)
                transition.setInterpolator(LinearInterpolator())
                transition.play(alpha).with(margin)
                transition.start()

                // The click is wired as the fade starts, not when it ends, so Continue can be
                // tapped mid-fade. The debounced click runs ActionLambda type 0, which closes this
                // fragment and fires continueEvent.
                ViewUtils.setDebouncedClick(fragment.binding.tvContinue, ActionLambda(fragment, 0))
            }
        }
    }
}
