/*
 * Fills the game rating dialog once a level's info arrives, then records the result. It grants
 * rewards only when the new star count beats the stored best: it shows the first reward's coins
 * and starts starLevelCoroutine for clothes rewards, or else shrinks the card. It then wires the
 * continue and replay buttons, unlocks the next level and saves the best star count. The level and
 * star records live in dress_up_game_sp, under keys chosen by the enable_gamemap issue flag.
 */
package app.reward

import app.guide.ActionLambda
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.coin.price.CoinViewModel
import app.prefs.PreferenceUtils
import app.issue.IssueBridge
import app.config.ConfigState as ConfigFlags
import app.avatar.render.AvatarUtils
import kotlinx.coroutines.launch
import app.game.level.GameLevelInfo as LevelInfo
import mobi.elmerio.selvolix.R
import app.ui.util.ViewUtils

class StarLevelCallback(private val fragment: GameRatingDialog, private val level: Int, private val stars: Int) : (Any?) -> Unit {
   // The game reloads the level (for a replay) while the card shows; the card is filled from the first delivery only.
   private var filled = false
   override fun invoke(starLevelInfo: Any?) {
        if (filled) return
        filled = true
        starLevelInfo as LevelInfo
        // filled is already set at this point, so a delivery without reward data also blocks every
        // later delivery.
        val info = starLevelInfo.rewardInfo ?: return
        val starInfoArray = info.starRewards ?: return
        val currentStar = PreferenceUtils.getInt(
                0,
                "dress_up_game_sp",
                "game_star_level_$level")
        // A VIP player who gets one star gets no reward. For example, a non-VIP player with stored
        // 0 and stars 1 gets the first reward's coins, while stored 1 and stars 3 skips the coins
        // but still launches the coroutine.
        if (stars > currentStar && !(CoinViewModel.getInstance().isVipActive() && stars == 1)) {
            if (!CoinViewModel.getInstance().isVipActive() && currentStar < 1) {
                fragment.getBinding().tvCoins.text = fragment.getString(R.string.post_im_pick_price, starInfoArray[0].coins)
                fragment.getBinding().tvCoinsShadow.text = fragment.getString(R.string.post_im_pick_price, starInfoArray[0].coins)
                CoinViewModel.getInstance().spendCoins(starInfoArray[0].coins)
            } else {
                fragment.getBinding().ivCoin.setVisibility(View.GONE)
                fragment.getBinding().tvCoins.setVisibility(View.GONE)
                fragment.getBinding().tvCoinsShadow.setVisibility(View.GONE)
            }
            // This runs in the view lifecycle scope, so it is cancelled when the dialog's view is
            // destroyed. currentStar is passed as the level argument, and that value decides which
            // clothes rewards are granted.
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                starLevelCoroutine(currentStar, stars, starInfoArray, fragment, starLevelInfo.isGameMap)
            }
        } else {
            fragment.getBinding().layoutRewards.setVisibility(View.GONE)
            fragment.getBinding().tvRewardTitle.setVisibility(View.GONE)
            fragment.getBinding().layoutRewardItems.setVisibility(View.GONE)
            val layoutParams = fragment.getBinding().layoutContent.layoutParams
            // Without rewards, the content shrinks to 229 dp and uses the free background.
            layoutParams.height = AvatarUtils.dpToPx(229)
            fragment.getBinding().layoutContent.layoutParams = layoutParams
            fragment.getBinding().layoutContent.setBackgroundResource(R.drawable.ic_game_rating_dialog_free_bg)
        }
        // Three stars shows only the single continue button; fewer stars show both replay and
        // continue.
        if (stars == 3) {
            fragment.getBinding().ivSingleContinue.setVisibility(View.VISIBLE)
            fragment.getBinding().ivReplay.setVisibility(View.GONE)
            fragment.getBinding().ivContinue.setVisibility(View.GONE)
            ViewUtils.info(fragment.getBinding().ivSingleContinue, ContinueClickAction(fragment, level, 0))
        } else {
            fragment.getBinding().ivSingleContinue.setVisibility(View.GONE)
            fragment.getBinding().ivReplay.setVisibility(View.VISIBLE)
            fragment.getBinding().ivContinue.setVisibility(View.VISIBLE)
            ViewUtils.info(fragment.getBinding().ivReplay, ActionLambda(fragment, level))
            ViewUtils.info(fragment.getBinding().ivContinue, ContinueClickAction(fragment, level, 1))
        }
        ConfigFlags.accessed = true
        var key = "game_level"
        if (IssueBridge.getBooleanFromIssue("issue-84rt00ds7", "enable_gamemap", false)) {
            key = "game_map_level"
        }
        ConfigFlags.accessed = true
        // The default follows the flag too: 1 with the game map enabled, 0 without it.
        var gameLevel = 0
        if (IssueBridge.getBooleanFromIssue("issue-84rt00ds7", "enable_gamemap", false)) {
            gameLevel = 1
        }
        gameLevel = PreferenceUtils.getInt(
                gameLevel,
                "dress_up_game_sp",
                key)
        // Finishing the highest reached level unlocks the next one, up to level 60.
        if (level == gameLevel && level < 60) {
            ConfigFlags.accessed = true
            PreferenceUtils.putInt(
                    gameLevel + 1,
                    "dress_up_game_sp",
                    if (IssueBridge.getBooleanFromIssue("issue-84rt00ds7", "enable_gamemap", false)) "game_map_level" else "game_level")
        }
        // This re-reads the stored best and only ever raises it: with stored 2, stars 3 saves 3,
        // while stars 1 leaves 2.
        if (stars > PreferenceUtils.getInt(0, "dress_up_game_sp", "game_star_level_$level")) {
            PreferenceUtils.putInt(stars, "dress_up_game_sp", "game_star_level_$level")
        }
    }
}

// The replay button's click runs the shared click action (ActionLambda kind 15).
private fun ViewUtils.info(view: View, action: ActionLambda) = info(view) { action() }
