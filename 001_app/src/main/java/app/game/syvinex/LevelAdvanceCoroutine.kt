/*
 * Advances the dress-up game by one level, the game map mode plus one. Levels below 16 get their
 * clothes preloaded and their assets checked first. On success nextLevelCoroutine runs on the main
 * thread. On failure this shows an error tip and the failure page and sets the caller's failed
 * flag instead.
 */
package app.game.syvinex

import androidx.lifecycle.viewModelScope
import app.clothes4.ClothesLoader
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.game.RenriMexActivity
import app.popup.PopupUtils

internal suspend fun levelAdvanceCoroutine(
    activity: RenriMexActivity,
    failed: Ref.BooleanRef
) {
    activity.showLoading()
    val level: Int = activity.viewModel.getGameMapMode() + 1
    // From level 16 on nothing is preloaded
    if (level < 16) {
        val preloaded = ClothesLoader.preloadItem(
            activity,
            level,
            activity.viewModel.viewModelScope
        )
        val assetsReady = ClothesLoader.checkItemAssets(
            level
        )
        if (!preloaded || !assetsReady) {
            PopupUtils.showTip(
                activity,
                2131231493,
                R.string.popup_game_common_error_title,
                R.string.popup_game_common_error_subtitle
            )
            withContext(Dispatchers.Main) {
                activity.showFailurePage(false)
            }
            failed.element = true
            return
        }
    }
    // Level 16 skips preloading and reaches the completion dialog there. For example, map mode 15
    // gives level 16.
    withContext(Dispatchers.Main) { nextLevelCoroutine(activity, level) }
}
