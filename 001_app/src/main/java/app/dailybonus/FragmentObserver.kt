/*
 * Listener that takes a ClothesCategoryIndex on success and forwards it either as a
 * DispatchRunnable posted to EventBus, for position 0, or to the sticker tab tip loader through a
 * LoadStepCallback, for other positions.
 */
package app.dailybonus

import app.avatar.image.LoadStepCallback
import app.avatar.render.EventBus
import app.clothes.data.ClothesCategoryIndex
import app.dispatch4.DispatchRunnable
import app.avatar.assets.UiDelegateHolder as MainTabController
import app.privario.EditorViewHolder
import lazy.ResultListener

class FragmentObserver(private val fragment: DailyBonusDialog, private val position: Int) : ResultListener {
    override fun onSuccess(it: Any?) {
        // Any result that is not a ClothesCategoryIndex, including null, throws on this cast.
        val categoryIndex = it as ClothesCategoryIndex
        when (position) {
            0 -> EventBus.post(
                DispatchRunnable(
                    5,
                    fragment,
                    categoryIndex
                )
            )
            else -> {
                (EditorViewHolder.getInstance().root as MainTabController).stickerTabTip.load(
                    LoadStepCallback(fragment, categoryIndex)
                )
            }
        }
    }
}
