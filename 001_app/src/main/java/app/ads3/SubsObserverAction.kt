/*
 * Turns one LiveData result into UI work for the screen that created it, choosing the branch by
 * the type number given at construction. The Boolean branches hide the no-ads content or close a
 * coin or reward dialog once the flag is true; the coin branch first grants random coins. The Pair
 * branch handles a finished map level: it opens the completion dialog, or it reports an unlock and
 * posts a delayed follow-up. The last branch fills the hint dialog from a level record. The
 * private extensions above only rename views and calls so the branches read by role.
 */
package app.ads3

import android.view.View
import androidx.lifecycle.coroutineScope
import app.ui2.BaseDialogFragment
import app.renrimex.CoinInsufficientDialog
import app.renrimex.GameCompletedDialog
import androidx.fragment.app.DialogFragment as GameRewardDialog
import app.reward.GameHintDialog
import app.issue.IssueBridge
import app.game.level.GameLevelInfo as LevelInfo
import mobi.elmerio.selvolix.game.map.RenriMexMapActivity
import app.prefs.PreferenceUtils
import app.core.ShopUtils
import app.coin.price.CoinViewModel
import app.task2.DeferredTask as DelayedAction
import util.randomDouble
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.launch

/** Runs the block in the lifecycle's scope. */
private fun LifecycleCoroutineScope.c(block: () -> Unit) = launch { block() }

/** The once-per-process read flag of the game's test (issue-84rt00ds7). */
private var ShopUtils.issueFlag: Boolean
    get() = sessionFlag
    set(value) { sessionFlag = value }

// The hint dialog's views under the names this branch uses: the level's title and description,
// its two grading lines, and the answer line that shows once the hint ad was watched.
private val app.databinding.DetailBindingBase.titleText get() = nameText
private val app.databinding.DetailBindingBase.descriptionText get() = levelText
private val app.databinding.DetailBindingBase.firstHintText get() = rankText
private val app.databinding.DetailBindingBase.secondHintText get() = scoreText
private val LevelInfo.hints get() = gradingCriteriaList
private val LevelInfo.answer get() = hint
private fun GameHintDialog.showHint(adShown: Boolean, answer: String) = GameHintDialog.setHintState(this, adShown, answer)
private fun GameHintDialog.updateAdButton(adShown: Boolean) = GameHintDialog.setAdShown(this, adShown)

/** A paying member: a subscriber (VIP). */
private fun CoinViewModel.isPayMember() = isVip()

/**
 * One observer callback dispatched by type. The target and the result type must match the branch:
 * 0 takes SubsNoAdsDialogFragment with a Boolean, 1 CoinInsufficientDialog with a Boolean, 2
 * GameRewardDialog with a Boolean, 3 RenriMexMapActivity with a Pair, and any other type
 * GameHintDialog with LevelInfo. A mismatch throws ClassCastException.
 */
internal class SubsObserverAction(
    private val target: Any,
    private val type: Int,
) : (Any?) -> Unit {
    // Each branch casts target and result without checks and then returns, so a null result in a
    // Boolean branch also throws.
    override fun invoke(result: Any?) {
        when (type) {
            0 -> {
                val binding = (target as SubsNoAdsDialogFragment).binding
                // True hides the content and false shows it again, so the panel follows every
                // change of the purchase flag.
                binding.layoutContent.visibility = if (result as Boolean) View.GONE else View.VISIBLE
                return
            }
            1 -> {
                if (result as Boolean) {
                    val coinDialog = target as CoinInsufficientDialog
                    // The bonus is the random value scaled by 200 and truncated; for example, 0.37
                    // gives 74 coins.
                    CoinViewModel.getInstance().addCoins((randomDouble() * 200).toInt())
                    // The dismiss runs in the view lifecycle's scope, and viewLifecycleOwner
                    // throws if the dialog has no view at this point.
                    coinDialog.viewLifecycleOwner.lifecycle.coroutineScope.c { coinDialog.dismiss() }
                }
                return
            }
            2 -> {
                if (result as Boolean) {
                    val rewardDialog = target as GameRewardDialog
                    rewardDialog.viewLifecycleOwner.lifecycle.coroutineScope.c { rewardDialog.dismiss() }
                }
                return
            }
            3 -> {
                val pair = result as Pair<*, *>
                // pair.first must be a Number holding the level; its stars are read under
                // game_star_level_<level> in dress_up_game_sp, so level 12 reads
                // game_star_level_12.
                val stars = PreferenceUtils.getInt(0, "dress_up_game_sp",
                    "game_star_level_" + (pair.first as Number).toInt())
                val level = pair.first as Number
                val activity = target as RenriMexMapActivity
                // Level 60 with at least one star opens GameCompletedDialog and skips the unlock
                // and star steps below.
                if (level.toInt() == 60 && stars > 0) {
                    val dialog: BaseDialogFragment = GameCompletedDialog()
                    dialog.show(activity.supportFragmentManager)
                } else {
                    ShopUtils.issueFlag = true
                    // issueFlag is set before each remote read; with enable_gamemap on, the
                    // current level is read from game_map_level, otherwise from game_level.
                    val levelKey = if (IssueBridge.getBooleanFromIssue("issue-84rt00ds7", "enable_gamemap", false))
                        "game_map_level" else "game_level"
                    ShopUtils.issueFlag = true
                    val currentLevel = PreferenceUtils.getInt(
                        if (IssueBridge.getBooleanFromIssue("issue-84rt00ds7", "enable_gamemap", false)) 1 else 0,
                        "dress_up_game_sp", levelKey)
                    // An unlock is reported only when the stored level is exactly one past the
                    // played one: playing 12 with 13 stored calls onLevelUnlocked(13), while
                    // replaying an older level does not.
                    if (level.toInt() + 1 == currentLevel) {
                        activity.onLevelUnlocked(currentLevel)
                    }
                    // DelayedAction kind 4 is posted to the activity's handler after 300 ms only
                    // when the saved stars exceed pair.second, for example 3 against 2.
                    if (stars > (pair.second as Number).toInt()) {
                        activity.handler.postDelayed(DelayedAction(activity, pair, stars, 4), 300L)
                    }
                }
                return
            }
            else -> {
                val info = result as LevelInfo
                val dialog = target as GameHintDialog
                dialog.binding.titleText.text = info.title
                dialog.binding.descriptionText.text = info.description
                val hints = info.hints
                // The grading list must hold at least two entries; a shorter list throws
                // IndexOutOfBoundsException here.
                dialog.binding.firstHintText.text = hints[0]
                dialog.binding.secondHintText.text = hints[1]
                ShopUtils.issueFlag = true
                // The ad-shown key depends on this flag, so level 7 reads
                // is_map_level_hint_ad_shown_7 or is_level_hint_ad_shown_7; a VIP counts as shown
                // even without that key.
                val mapEnabled = IssueBridge.getBooleanFromIssue("issue-84rt00ds7", "enable_gamemap", false)
                // 提示广告看过或已是会员时视为已解锁
                val adShown = PreferenceUtils.getBoolean("dress_up_game_sp",
                    (if (mapEnabled) "is_map_level_hint_ad_shown_" else "is_level_hint_ad_shown_") + info.level,
                    false) || CoinViewModel.getInstance().isPayMember()
                // The answer line and the ad button take the same adShown value, so they switch
                // together.
                dialog.showHint(adShown, info.answer)
                dialog.updateAdButton(adShown)
                return
            }
        }
    }
}
