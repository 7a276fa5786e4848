/*
 * Runs one numbered step of the voting activity's entrance and playback on the activity's handler;
 * each post is a fresh instance with a fixed step number. Step 0 posts the intro steps with
 * staggered delays, and step 1 reposts itself to play rounds. The other steps animate views from
 * the animController binding or advance the votes. All steps read and write state on the activity,
 * such as isMatchCache, voteIndex and matchImageQueue, and they touch views, so they must run on
 * the main thread. A step number outside 0 to 9 just shows the next vote.
 */
package app.ui.pk

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import app.avatar4.ScreenUtils
import app.home.ui.ViewAnimationListener
import app.issue.IssueBridge
import mobi.elmerio.selvolix.pk.voting.WorkVotingActivity
import mobi.elmerio.selvolix.tools.ViewWrapper
import java.util.Collections
import java.util.LinkedList

class VotingStepRunnable(
    private val activity: WorkVotingActivity,
    private val step: Int
) : Runnable {
    override fun run() {
        val act = activity
        when (step) {
            0 -> {
                // Schedules the intro steps; the match step only runs outside the match cache
                val handler = act.handler
                // By delay, the intro runs in the order 6 at 100 ms, 4 at 300 ms, 5 at 400 ms and,
                // for works other than the match cache, 7 at 1200 ms, not in posting order.
                handler.postDelayed(VotingStepRunnable(act, 4), 300L)
                handler.postDelayed(VotingStepRunnable(act, 5), 400L)
                handler.postDelayed(VotingStepRunnable(act, 6), 100L)
                if (!act.isMatchCache) {
                    handler.postDelayed(VotingStepRunnable(act, 7), 1200L)
                }
            }

            1 -> {
                // The loop reposts itself every roundDelayMs while roundCount is below 4, so it
                // stops only once roundCount reaches 4. A step 1 posted when the count is already
                // 4 does nothing.
                if (act.roundCount < 4) {
                    act.playRound()
                    act.handler.postDelayed(VotingStepRunnable(act, 1), act.roundDelayMs)
                }
            }

            2 -> act.showVotePanel(true)
            3 -> {
                // The index is raised before showNextVote, so the call shows the following vote
                // rather than the current one.
                act.voteIndex++
                act.showNextVote()
            }

            4 -> {
                val animCtrl = act.animController
                val binding = animCtrl.binding
                binding.footerContainer.visibility = View.VISIBLE
                // With shareInterpolator false, the 67 ms fade keeps its default interpolator and
                // only the scale uses the overshooting one. Pivot type 1 is relative to self, so
                // the footer grows from its centre.
                val animSet = AnimationSet(false).apply {
                    addAnimation(AlphaAnimation(0f, 1f).apply {
                        duration = 67L
                        fillAfter = true
                    })
                    addAnimation(ScaleAnimation(0f, 1f, 0f, 1f, 1, 0.5f, 1, 0.5f).apply {
                        duration = animCtrl.durationMs
                        fillAfter = true
                        interpolator = animCtrl.interpolator
                    })
                }
                binding.footerContainer.startAnimation(animSet)
            }

            5 -> {
                val animCtrl = act.animController
                val isActive = act.isMatchCache
                val binding = animCtrl.binding
                binding.avatarImage.visibility = View.VISIBLE
                binding.avatarImage.startAnimation(VoteBarAnimator.fadeInAnimation())
                // The price label appears only outside the match cache; the cache path instead
                // asks the activity to show its match result.
                if (!isActive) {
                    binding.priceText.visibility = View.VISIBLE
                    binding.priceText.startAnimation(VoteBarAnimator.fadeInAnimation())
                }
                binding.statusText.visibility = View.VISIBLE
                binding.statusText.startAnimation(VoteBarAnimator.fadeInAnimation())
                if (act.isMatchCache) {
                    act.showMatchResult()
                }
            }

            6 -> {
                val animCtrl = act.animController
                val binding = animCtrl.binding
                AnimatorSet().apply {
                    val targetView = binding.layoutRight
                    // ObjectAnimator looks up the setter on ViewWrapper by this property name, so
                    // the string must match it. The panel slides from a left margin of one screen
                    // width to 48% of the width minus 10 dp. On a 1080 px screen where dpToPx(10)
                    // is 30, that is 1080 to 518 - 30 = 488 px.
                    val leftMargin = ObjectAnimator.ofInt(
                        ViewWrapper(targetView),
                        "leftMargin",
                        ScreenUtils.getScreenWidth(),
                        (ScreenUtils.getScreenWidth() * 0.48).toInt() - ScreenUtils.dpToPx(10)
                    ).apply {
                        interpolator = animCtrl.interpolator
                        duration = animCtrl.durationMs
                    }
                    // The 100 ms fade is shorter than the slide, so the panel is fully opaque
                    // early in its travel.
                    val alpha = ObjectAnimator.ofFloat(targetView, "alpha", 0f, 1f).apply {
                        duration = 100L
                    }
                    playTogether(leftMargin, alpha)
                    // Visibility is set before start so the first animated frame is drawn.
                    targetView.visibility = View.VISIBLE
                    binding.cardSecondary.visibility = View.VISIBLE
                    start()
                }
                AnimatorSet().apply {
                    val targetView = binding.ivLeftBg
                    // Mirrors the right panel: the left background comes in through its right
                    // margin and stops 8 dp, not 10, short of 48% of the width.
                    val rightMargin = ObjectAnimator.ofInt(
                        ViewWrapper(targetView),
                        "rightMargin",
                        ScreenUtils.getScreenWidth(),
                        (ScreenUtils.getScreenWidth() * 0.48).toInt() - ScreenUtils.dpToPx(8)
                    ).apply {
                        interpolator = animCtrl.interpolator
                        duration = animCtrl.durationMs
                    }
                    val alpha = ObjectAnimator.ofFloat(targetView, "alpha", 0f, 1f).apply {
                        duration = 100L
                    }
                    playTogether(rightMargin, alpha)
                    targetView.visibility = View.VISIBLE
                    binding.cardPrimary.visibility = View.VISIBLE
                    start()
                }
            }

            7 -> {
                act.isMatchShown = true
                act.matchShowTime = System.currentTimeMillis()
                // The flag is set before the issue read, so later runs of this step skip that
                // read. match_show is still logged on every run.
                if (!VotingConfig.realtimeEnabled && IssueBridge.enabled) {
                    VotingConfig.realtimeEnabled = true
                    IssueBridge.getBooleanFromIssue("issue-84rszyd7q", "enable_pk2.0_realtime", false)
                }
                IssueBridge.logValue("issue-84rszyd7q", "match_show", null)
                act.binding.noseImage.startAnimation(act.noseImageAnimation)
                act.binding.mouthImage.startAnimation(act.mouthImageAnimation)
                val queue = act.matchImageQueue
                // Refill with a freshly shuffled round of card images once all have been shown
                if (queue.isEmpty()) {
                    val images = VotingConfig.cardImages.toMutableList()
                    Collections.shuffle(images)
                    queue.addAll(images)
                }
                queue.poll()?.let { resourceId ->
                    act.binding.noseImage.setImageResource(resourceId)
                }
            }

            8 -> {
                val animCtrl = act.animController
                val binding = animCtrl.binding
                // The visibility check means a second run leaves the panel's running animation
                // alone. The translate uses self-relative types, so the panel moves up from one
                // own height below its place while it fades in over 200 ms.
                if (binding.resultPanel.visibility != View.VISIBLE) {
                    binding.resultPanel.visibility = View.VISIBLE
                    val scoreAnim = AnimationSet(false).apply {
                        addAnimation(VoteBarAnimator.fadeInAnimation())
                        addAnimation(TranslateAnimation(1, 0f, 1, 0f, 1, 1f, 1, 0f).apply {
                            duration = 200L
                            fillAfter = true
                        })
                        setAnimationListener(ViewAnimationListener(animCtrl, 14))
                    }
                    binding.resultPanel.startAnimation(scoreAnim)
                    binding.eyeImage.visibility = View.VISIBLE
                    binding.eyeImage.startAnimation(VoteBarAnimator.fadeInAnimation())
                    binding.subtitleText.visibility = View.VISIBLE
                    binding.subtitleText.startAnimation(VoteBarAnimator.fadeInAnimation())
                }
            }

            9 -> {
                // LinkedList copies the array's elements, so playSteps can consume its list
                // without changing the shared table.
                val sequence = VotingConfig.timedSteps.asList()
                act.playSteps(LinkedList(sequence))
            }

            else -> act.showNextVote()
        }
    }
}
