package app.taskcenter

import app.tasks.TaskCenterManager

/** Events TaskCenterFragment observes on TaskCenterViewModel and its callback contract. */
class NavigateToMakeAvatar(val requestCode: Int, val remake: Boolean)

class ExitFragment(val navigateHome: Boolean)

/** Opens the avatar editor: the AI-generate flow or plain creation. */
class NavigateToEditor(val aiGenerate: Boolean)

object ExitApp

interface DailySignInCallback

/** Gift-box ad states carried by TaskCenterViewModel.giftStateEvent and adState. */
object CoinUtils {
    const val AD_LOADING = 0
    const val AD_NO_FILL = 1
    const val AD_NOT_READY = 2
    const val AD_READY = 3

    /** Gift-box progress in percent: gifts collected today over the daily limit. */
    fun calculateGiftBoxProgress(adState: Int): Int {
        val target = TaskCenterManager.getGiftTarget()
        return if (target <= 0) 0 else TaskCenterManager.getGiftProgress() * 100 / target
    }
}
