/*
 * Handles the start and end callbacks of view animations for many screens, chosen by an integer
 * kind, and casts the held target to the type that kind expects. Tip animations on the home tabs
 * and navigation notify MainActivity at start and end, then hide their overlay. Recommendation
 * tips record a shown recommendation in the recommendation_sp preferences at start, then count it
 * as valid and hide the tip at end. Other kinds hide a view, start looping decoration animations,
 * or step an image shuffle. A kind with no branch of its own is treated as the sticker gallery
 * recommendation. The private extension properties at the end give the branches their view names.
 */
package app.home.ui

import app.dispatch3.AnalyticsLogger
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import app.avatar.mapping.StringUtils
import app.avatar4.ScreenUtils
import app.dailybonus.DailyBonusDialog
import app.dailybonus.SpecialBonusDialog
import app.home.nav.HomeNavController
import app.home.nav.HomeTabController
import app.home.nav.MainFunctionTabDelegate
import app.home.nav.MainTabController
import app.prefs.PreferenceUtils
import recommendation.RecommendationType as RecommendType
import app.ui.pk.VoteBarAnimator
import app.ui.pk.VotingConfig
import app.vote.ChallengeDetailHolder
import app.vote.VoteGuideFragment
import app.vote.VoteInterstitialAdFragment
import mobi.elmerio.selvolix.activity.MainActivity
import mobi.elmerio.selvolix.dailysignin.DailySignInSingleItemView
import mobi.elmerio.selvolix.photoeditor.addavatoon.SelectSelvolixActivity
import mobi.elmerio.selvolix.pk.voting.WorkVotingActivity
import mobi.elmerio.selvolix.sticker.list.StickerFragment
import java.util.Collections
import app.ui.pk.imageFirst
import app.ui.pk.imageSecond

/**
 * The target must be an instance of the type that the kind's branch casts to, or the callback
 * throws ClassCastException. The same kind is expected for both start and end, so the paired
 * bookkeeping of the two callbacks matches.
 */
class ViewAnimationListener(
    val target: Any,
    val kind: Int,
) : Animation.AnimationListener {

    private fun noOpAnimationStep1(animation: Animation?) {}

    private fun noOpAnimationStep2(animation: Animation?) {}

    private fun noOpAnimationStep3(animation: Animation?) {}

    private fun noOpAnimationStep4(animation: Animation?) {}

    private fun noOpAnimationStep5(animation: Animation?) {}

    private fun noOpAnimationStep6(animation: Animation?) {}

    private fun noOpAnimationStep7(animation: Animation?) {}

    private fun noOpAnimationStep8(animation: Animation?) {}

    private fun noOpAnimationStep9(animation: Animation?) {}

    private fun noOpAnimationStep10(animation: Animation?) {}

    private fun noOpAnimationStep11(animation: Animation?) {}

    private fun noOpAnimationStep12(animation: Animation?) {}

    private fun noOpAnimationStep13(animation: Animation?) {}

    private fun noOpAnimationStep14(animation: Animation?) {}

    private fun noOpAnimationStep15(animation: Animation?) {}

    private fun noOpAnimationStep16(animation: Animation?) {}

    private fun noOpAnimationStep17(animation: Animation?) {}

    private fun noOpAnimationStep18(animation: Animation?) {}

    override fun onAnimationRepeat(animation: Animation?) {
    }

    /**
     * Most branches only hide a view, while kind 10 and the fallback also finish the
     * recommendation bookkeeping begun in onAnimationStart, and kinds 14 and 15 start further
     * motion.
     */
    override fun onAnimationEnd(animation: Animation?) {
        val galleryType = RecommendType.GALLERY
        when (kind) {
            4 -> (target as MainFunctionTabDelegate).let {
                MainActivity.onTipAnimationEnd()
                it.guidanceView?.visibility = View.GONE
            }
            // Kind 0 takes no part in the MainActivity tip notices at either start or end; it only
            // hides the match-win tip.
            0 -> (target as HomeViewDelegate).let {
                it.matchWinTip.visibility = View.GONE
            }
            1, 5, 6 -> (target as HomeTabController).let {
                MainActivity.onTipAnimationEnd()
                it.overlayView?.visibility = View.GONE
            }
            2 -> (target as HomeNavController).let {
                MainActivity.onTipAnimationEnd()
                it.overlayView?.visibility = View.GONE
            }
            3 -> (target as MainTabController).let {
                MainActivity.onTipAnimationEnd()
                (it.overlayView as View?)?.visibility = View.GONE
            }
            10 -> {
                // 动画结束时才真正记录推荐成功
                val key = StringUtils.concat("recommendationValidCount_", galleryType.name)
                // The counter is read, has one added, and is written back, so a stored 4 becomes
                // 5.
                PreferenceUtils.putInt(PreferenceUtils.getInt(0, "recommendation_sp", "recommendationValidCount_" + galleryType.name) + 1, "recommendation_sp", key)
                (target as SelectSelvolixActivity).recommendTip?.visibility = View.GONE
            }
            7 -> (target as DailySignInSingleItemView).let {
                // Restarts the border with an animation loaded by resource id, then plays the
                // check-mark Lottie animation, so both begin together when the item's first
                // animation ends.
                it.border_layout.startAnimation(AnimationUtils.loadAnimation(it.context, 2130771986))
                it.iv_day_check_mark.f()
            }
            8 -> (target as DailyBonusDialog).let {
                // INVISIBLE, unlike the GONE used elsewhere, keeps the container's space in the
                // layout, so surrounding views do not shift.
                it.cardContainer?.visibility = View.INVISIBLE
            }
            9 -> (target as SpecialBonusDialog).let {
                it.content_layout.visibility = View.INVISIBLE
            }
            11 -> (target as VoteGuideFragment).let {
                it.layout_coins_tip.visibility = View.GONE
            }
            12 -> (target as VoteInterstitialAdFragment).let {
                it.layout_coins_tip.visibility = View.GONE
            }
            13 -> (target as ChallengeDetailHolder).let {
                it.statusView.visibility = View.GONE
            }
            14 -> (target as VoteBarAnimator).let { holder ->
                holder.binding.forwardSlideView.let {
                    // Slides the view from its position to 59 dp to the right, converted to pixels
                    // by ScreenUtils.dpToPx. Each run takes 1.8 s at constant speed and restarts
                    // from the beginning without end.
                    val translate = TranslateAnimation(
                        Animation.ABSOLUTE,
                        0.0f,
                        Animation.ABSOLUTE,
                        ScreenUtils.dpToPx(59f),
                        Animation.ABSOLUTE,
                        0.0F,
                        Animation.ABSOLUTE,
                        0.0f
                    )
                    translate.duration = 1800L
                    translate.repeatCount = Animation.INFINITE
                    translate.interpolator = LinearInterpolator()
                    it.startAnimation(translate)
                }
                holder.binding.backwardSlideView.let {
                    // Mirrors the slide above with the same timing, but moves 59 dp to the left.
                    val translate = TranslateAnimation(
                        Animation.ABSOLUTE,
                        0.0f,
                        Animation.ABSOLUTE,
                        ScreenUtils.dpToPx(-59f),
                        Animation.ABSOLUTE,
                        0.0F,
                        Animation.ABSOLUTE,
                        0.0f
                    )
                    translate.duration = 1800L
                    translate.repeatCount = Animation.INFINITE
                    translate.interpolator = LinearInterpolator()
                    it.startAnimation(translate)
                }
                holder.binding.rotateView.let {
                    // Rotation runs from 0 to 359 degrees every 7 s at constant speed, then
                    // restarts at 0, indefinitely.
                    ObjectAnimator.ofFloat(it, "rotation", 0f, 359.0f).apply {
                        duration = 7000L
                        repeatCount = ObjectAnimator.INFINITE
                        interpolator = LinearInterpolator()
                    }.start()
                }
            }
            // Each end of the image animation either finishes the shuffle or shows the next queued
            // image. In the second case it posts a callback, built from this animation and the
            // activity, to run 200 ms later.
            15 -> (target as WorkVotingActivity).let { activity ->
                if (activity.isShuffleFinished()) {
                    activity.onShuffleFinished()
                } else {
                    val list = activity.pendingImageIds
                    // refill with a freshly shuffled set once every image was shown
                    if (list.isEmpty()) {
                        // toList gives a separate list, so shuffling does not reorder the config's
                        // own collection. With three ids, three ends empty the queue, and the
                        // fourth end refills it in a new random order.
                        val shuffled = VotingConfig.imageResIds.toList().toMutableList()
                        Collections.shuffle(shuffled)
                        list.addAll(shuffled)
                    }
                    // useFirstImage is flipped in onAnimationStart for kind 15, so successive runs
                    // fill imageFirst and imageSecond in turn. poll yields null only when
                    // cardImages is empty, and then no image is set.
                    if (activity.useFirstImage) {
                        list.poll()?.let { activity.binding.imageFirst.setImageResource(it) }
                    } else {
                        list.poll()?.let { activity.binding.imageSecond.setImageResource(it) }
                    }
                    activity.handler.postDelayed(com.google.firebase.messaging.j_2(18, animation, activity), 200L)
                }
            }
            else -> {
                // 动画结束时才真正记录推荐成功
                val key = StringUtils.concat("recommendationValidCount_", galleryType.name)
                // Every kind without its own branch lands here and needs a StickerFragment target.
                // The counter update mirrors kind 10 and uses the same GALLERY-named key.
                PreferenceUtils.putInt(PreferenceUtils.getInt(0, "recommendation_sp", "recommendationValidCount_" + galleryType.name) + 1, "recommendation_sp", key)
                (target as StickerFragment).recommendTip.visibility = View.GONE
            }
        }
    }

    /**
     * For tip kinds this only notifies MainActivity, pairing with the end branch. For
     * recommendation kinds it records a shown recommendation, which the end branch later counts as
     * valid.
     */
    override fun onAnimationStart(animation: Animation?) {
        when (kind) {
            4 -> (target as MainFunctionTabDelegate).let { MainActivity.onTipAnimationStart() }
            0 -> Unit
            1 -> (target as HomeTabController).let { MainActivity.onTipAnimationStart() }
            5, 6 -> (target as HomeTabController).let { MainActivity.onTipAnimationStart() }
            10 -> {
                // 开始记录：发生推荐
                PreferenceUtils.putString("recommendation_sp", "lastRecommendationType", RecommendType.GALLERY.name)
                // Records the last type, adds one to dailyRecommendationCount (a stored 2 becomes
                // 3), and stores the current time in milliseconds, then logs the show event with
                // the PhotoGallery option.
                PreferenceUtils.putInt(PreferenceUtils.getInt(0, "recommendation_sp", "dailyRecommendationCount") + 1, "recommendation_sp", "dailyRecommendationCount")
                PreferenceUtils.putLong(System.currentTimeMillis(), "recommendation_sp", "lastRecommendationTime")
                AnalyticsLogger.logEvent("App_RecommendSystem_Show", "Option", "PhotoGallery")
            }
            7, 8, 9 -> Unit
            11 -> Unit
            12 -> Unit
            13 -> Unit
            14 -> Unit
            2 -> (target as HomeNavController).let { MainActivity.onTipAnimationStart() }
            3 -> (target as MainTabController).let { MainActivity.onTipAnimationStart() }
            // The flag is flipped here, before onAnimationEnd reads it, so this flip decides which
            // image slot the current run fills.
            15 -> (target as WorkVotingActivity).let {
                it.useFirstImage = !it.useFirstImage
            }
            else -> {
                // 开始记录：发生推荐
                PreferenceUtils.putString("recommendation_sp", "lastRecommendationType", RecommendType.GALLERY.name)
                // Same bookkeeping as kind 10; only the analytics option differs.
                PreferenceUtils.putInt(PreferenceUtils.getInt(0, "recommendation_sp", "dailyRecommendationCount") + 1, "recommendation_sp", "dailyRecommendationCount")
                PreferenceUtils.putLong(System.currentTimeMillis(), "recommendation_sp", "lastRecommendationTime")
                AnalyticsLogger.logEvent("App_RecommendSystem_Show", "Option", "StickerGallery")
            }
        }
    }

}

/** Lottie's playAnimation under its shrunk name. */
private fun com.airbnb.lottie.LottieAnimationView.f() = playAnimation()

// The tips, badges and loop views the end branches hide or animate, under the names used above.
private val SelectSelvolixActivity.recommendTip get() = recommendView
/**
 * The !! throws NullPointerException if tipView is null when the fallback end branch runs.
 */
private val StickerFragment.recommendTip: View get() = tipView!!
private val VoteGuideFragment.layout_coins_tip get() = coinsTipLayout
private val VoteInterstitialAdFragment.layout_coins_tip get() = layoutCoinsTip
private val ChallengeDetailHolder.statusView get() = resultBadge
/**
 * The vote-bar branch animates these three ItemEditorBinding views under the names
 * forwardSlideView, backwardSlideView and rotateView.
 */
private val app.databinding.ItemEditorBinding.forwardSlideView get() = accessoryImage
private val app.databinding.ItemEditorBinding.backwardSlideView get() = frameImage
private val app.databinding.ItemEditorBinding.rotateView get() = footerContainer
private val VotingConfig.imageResIds get() = cardImages
