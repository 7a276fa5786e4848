/*
 * Runs one of several button or guide-step actions of RenriMexActivity, chosen by the caseIndex
 * fixed at construction. The actions reach into the activity's binding, viewModel, handler2 and
 * stickerPageController, and into shared flags such as ShopUtils.isGameEnabled and the
 * dress_up_game_sp preferences. Access to hints is gated by a per-level preference key that this
 * class reads. SyviNexHintHandler writes that key after a successful rewarded ad, and it is also
 * the callback this class hands to that ad. Index 0 returns a RewardHintHolder; every other path
 * returns Unit.
 */
package app.game.syvinex

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import app.ads.TaskStateViewModel
import app.ui.animation.AnimatorFactory
import app.ui.animation.ViewAnimationListener
import app.ui.animation.ViewAnimationUpdater
import app.avatar.render.AvatarUtils
import app.avatar4.ScreenUtils
import app.coin.price.CoinViewModel
import app.core.ShopUtils
import app.di.BaseApplication
import app.renrimex.GameHintDialog as LevelHintAdDialog
import app.issue.IssueBridge
import app.prefs.PreferenceUtils
import app.reward.GameHintDialog
import app.task.AnimationListener
import app.ui.util.ViewUtils
import app.dispatch3.AnalyticsLogger as EventLogger
import game.hint.RewardHintHolder
import mobi.elmerio.selvolix.game.RenriMexActivity
import mobi.elmerio.selvolix.game.ivBack
import mobi.elmerio.selvolix.game.ivNextChallenge
import mobi.elmerio.selvolix.game.rvClothesGroup
import mobi.elmerio.selvolix.game.viewDiscount
import mobi.elmerio.selvolix.game.viewGetHint
import mobi.elmerio.selvolix.game.*

class SyviNexClickHandler(private val activity: RenriMexActivity, private val caseIndex: Int) : () -> Any? {

    // Any? lets index 0 hand back the holder it builds. All other indexes, including the early
    // return in case 3, yield Unit.
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                return RewardHintHolder(
                    activity.binding.viewGetHint,
                    ViewModelProvider(activity, SavedStateViewModelFactory(BaseApplication.instance, activity))[TaskStateViewModel::class.java]
                )
            }
            1 -> {
                activity.binding.apply {
                    // The overlay is hidden only while labelFour is visible and rvClothesGroup's
                    // start margin equals the screen width. Layout params without margins count as
                    // a margin of 0.
                    if (labelFour.visibility == View.VISIBLE) {
                        val layoutParams = rvClothesGroup.layoutParams
                        val marginStart = if (layoutParams is ViewGroup.MarginLayoutParams)
                            MarginLayoutParamsCompat.getMarginStart(layoutParams) else 0
                        if (marginStart == AvatarUtils.getScreenWidth()) {
                            activity.hideGuideOverlay()
                        }
                    }
                }
            }
            2 -> {
                activity.onBackPressed()
            }
            3 -> {
                val level = activity.viewModel.getGameMapMode()
                // VIP players skip the ad gate and go straight to the hint toggle below.
                if (!CoinViewModel.getInstance().isVipActive) {
                    ShopUtils.isGameEnabled = true
                    // The key prefix follows enable_gamemap, so map and non-map modes are tracked
                    // separately. For example, mode 3 with the setting off reads
                    // is_level_hint_ad_shown_3.
                    val key = if (IssueBridge.getBooleanFromIssue(
                            "issue-84rt00ds7",
                            "enable_gamemap",
                            false
                        )
                    ) "is_map_level_hint_ad_shown_" else "is_level_hint_ad_shown_"

                    // The hint ad of this level has not been shown yet
                    if (!PreferenceUtils.getBoolean("dress_up_game_sp", key + level, false)) {
                        // Until SyviNexHintHandler stores true under the same key, each tap opens
                        // the ad dialog and returns without showing a hint.
                        LevelHintAdDialog().show(activity.supportFragmentManager)
                        return Unit
                    }
                }

                // Acts as a toggle. A visible labelOne is hidden and its pending hideGuideRunnable
                // is removed so it cannot fire later; otherwise the hint is shown.
                if (activity.binding.labelOne.visibility == View.VISIBLE) {
                    activity.binding.labelOne.visibility = View.GONE
                    activity.handler2.removeCallbacks(activity.hideGuideRunnable)
                } else {
                    activity.showHint()
                }
            }
            4 -> {
                // Handle redo logic
                activity.stickerPageController?.redo(activity.listener)
                // The undo/redo button state is refreshed even when stickerPageController is null
                // and nothing was redone.
                RenriMexActivity.updateUndoRedo(activity)
            }
            5 -> {
                // Handle undo logic
                activity.stickerPageController?.undo(activity.listener)
                RenriMexActivity.updateUndoRedo(activity)
            }
            6 -> {
                // The enable_game lookup runs only while isGameEnabled is false, and the flag is
                // set before the lookup. Cases 7 and 8 and ClothesReadyHandler repeat this
                // pattern.
                if (!ShopUtils.isGameEnabled) {
                    ShopUtils.isGameEnabled = true
                    IssueBridge.getBooleanFromIssue(
                        "issue-84rt00ds7",
                        "enable_game",
                        false
                    )
                }
                IssueBridge.logValue("issue-84rt00ds7", "clothespage_hinticon_clicked", null)
                GameHintDialog().show(activity.supportFragmentManager)
            }
            7 -> {
                if (!ShopUtils.isGameEnabled) {
                    ShopUtils.isGameEnabled = true
                    IssueBridge.getBooleanFromIssue(
                        "issue-84rt00ds7",
                        "enable_game",
                        false
                    )
                }
                IssueBridge.logValue("issue-84rt00ds7", "failurepage_tryagain_clicked", null)
                EventLogger.logEvent(
                    "failurepage_tryagain_clicked",
                    "level",
                    activity.viewModel.getGameMapMode().toString()
                )
                // restartLevel runs before the optional showHint below, so any hint is shown on
                // the restarted level. VIP players get the hint automatically unless
                // enable_gamemap is on.
                RenriMexActivity.restartLevel(activity)
                if (CoinViewModel.getInstance().isVipActive) {
                    ShopUtils.isGameEnabled = true
                    if (!IssueBridge.getBooleanFromIssue(
                            "issue-84rt00ds7",
                            "enable_gamemap",
                            false
                        )
                    ) {
                        activity.showHint()
                    }
                }

                // Hides the failure panels and the help, animation and zoom views, and shows
                // panelThree fully opaque. SyviNexHintHandler index 1 performs the same steps.
                activity.binding.apply {
                    // Reset the level UI
                    panelSeven.visibility = View.GONE
                    panelSix.visibility = View.GONE
                    panelThree.visibility = View.VISIBLE
                    panelThree.alpha = 1f
                    helpImage.visibility = View.GONE
                    animationOne.visibility = View.GONE
                    animationTwo.visibility = View.GONE
                    zoomImage.visibility = View.GONE
                }
            }
            8 -> {
                if (!ShopUtils.isGameEnabled) {
                    ShopUtils.isGameEnabled = true
                    IssueBridge.getBooleanFromIssue(
                        "issue-84rt00ds7",
                        "enable_game",
                        false
                    )
                }
                IssueBridge.logValue("issue-84rt00ds7", "failurepage_trywithhint_clicked", null)
                EventLogger.logEvent(
                    "game_failurepage_trywithhint_clicked",
                    "level",
                    activity.viewModel.getGameMapMode().toString()
                )
                // The reward callback is SyviNexHintHandler with index 1, which restarts the level
                // with a hint once the ad reports success.
                activity.rewardHintHolder.value.showRewardedAd(
                    activity,
                    "App_RenriMex_GetHint_RewardedVideo",
                    activity.viewModel.getGameMapMode(),
                    SyviNexHintHandler(activity, 1)
                )
            }
            9 -> {
                // Whether any clothes are selected decides only whether the discount slide gets
                // its end listener further down.
                val selected = activity.viewModel.getSelectedClothesList(false)
                val hasSelected = selected.isNotEmpty()

                activity.binding.apply {

                    // Animate UI fade out
                    val alphaRewardMask = ObjectAnimator.ofFloat(ivGameRewardMask, "alpha", 1f, 0f)
                    alphaRewardMask.duration = 160

                    val alphaWinReward = ObjectAnimator.ofFloat(ivGameWinReward, "alpha", 1f, 0f)
                    alphaWinReward.duration = 160

                    val alphaWinCoin = ObjectAnimator.ofFloat(tvGameWinCoin, "alpha", 1f, 0f)
                    alphaWinCoin.duration = 160

                    val alphaWinTap = ObjectAnimator.ofFloat(ivGameWinTap, "alpha", 1f, 0f)
                    alphaWinTap.duration = 160

                    val alphaNextChallenge = ObjectAnimator.ofFloat(ivNextChallenge, "alpha", 0f, 1f)
                    alphaNextChallenge.duration = 160
                    alphaNextChallenge.addListener(ViewAnimationListener(ivNextChallenge, 1))

                    val translateNextChallenge =
                        AnimatorFactory.createSlideAnimator(
                            ivNextChallenge,
                            -560L
                        )

                    // Move the discount view
                    val margins = viewDiscount.layoutParams as ViewGroup.MarginLayoutParams

                    // Example: on a 2400 px tall screen where 100 dp is 300 px, the value runs
                    // from 2400 down to 2100 over 240 ms, easing out through the (0, 0, 0.58, 1)
                    // curve.
                    val moveAnim = ValueAnimator.ofInt(
                        ScreenUtils.getScreenHeight(),
                        ScreenUtils.getScreenHeight() - ScreenUtils.dpToPixels(100)
                    )
                    moveAnim.duration = 240
                    moveAnim.interpolator =
                        PathInterpolatorCompat.create(
                            0f,
                            0f,
                            0.58f,
                            1f
                        )

                    moveAnim.addUpdateListener(ViewAnimationUpdater(margins, viewDiscount, 2))

                    // With nothing selected the discount animation still runs, but no end listener
                    // is attached to it.
                    if (hasSelected) {
                        moveAnim.addListener(ViewAnimationListener(viewDiscount, 2))
                    }

                    // Back button fade in
                    val alphaBack = ObjectAnimator.ofFloat(ivBack, "alpha", 0f, 1f)
                    alphaBack.duration = 240
                    alphaBack.addListener(ViewAnimationListener(ivBack, 3))

                    // Combine
                    AnimatorSet().apply {
                        // All eight animators start together. The set ends when its longest child
                        // ends, and only then does AnimationListener(activity, 4) receive the end.
                        playTogether(
                            alphaRewardMask,
                            alphaWinReward,
                            alphaWinCoin,
                            alphaWinTap,
                            alphaNextChallenge,
                            translateNextChallenge,
                            moveAnim,
                            alphaBack
                        )
                        addListener(AnimationListener(activity, 4))
                    }.start()
                }
            }
            10 -> {
                activity.binding.apply {
                    includedFooter.viewStep1.visibility = View.GONE
                    includedFooter.stepImage.setImageBitmap(null)

                    // The category is switched before the list is looked up. A missing map or a
                    // missing jumpsuits entry gives an empty list rather than null.
                    activity.viewModel.selectedCategory.value = "jumpsuits"

                    includedFooter.viewStep2.visibility = View.VISIBLE

                    val categoryList = activity.viewModel.clothesByCategory.value?.get("jumpsuits")
                        ?.let { ArrayList(it) }
                        ?: ArrayList()

                    // The list is applied now and again 170 ms later through handler2, both times
                    // with the same copied list.
                    activity.setClothesList(categoryList)
                    activity.refreshClothesUi()

                    activity.handler2.postDelayed(
                        { activity.setClothesList(categoryList) },
                        170
                    )

                    // ClothesFragment gets the same list and is handed to ViewUtils.onLayout
                    // together with viewStep2, which has just been made visible.
                    includedFooter.viewStep2.let { view ->
                        ViewUtils.onLayout(view, ClothesFragment(activity, categoryList))
                    }
                }
            }
            else -> {
                // Every index outside 0 to 10, negative ones included, ends the new-user guide:
                // the last guide steps are hidden, the preference is stored and isGuideActive is
                // cleared.
                activity.binding.apply {
                    includedFooter.viewStep3.visibility = View.GONE

                    activity.hideGuideOverlay()

                    includedFooter.viewStepExtra.visibility = View.GONE
                    includedFooter.viewStepFinal.visibility = View.GONE

                    PreferenceUtils.putBoolean(
                        "dress_up_game_sp",
                        "is_new_user_guide_shown",
                        true
                    )

                    activity.isGuideActive = false
                }
            }
        }
        return Unit
    }
}
