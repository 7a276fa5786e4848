/*
 * Runs at most once while the shared flag stays false. The first call clears shouldRun, logs the
 * next-challenge analytics when isNextChallenge is set, and launches levelAdvanceCoroutine in the
 * view model scope. Later calls do nothing until the flag is set to true again.
 */
package app.game.syvinex

import androidx.lifecycle.viewModelScope
import app.core.ShopUtils
import app.issue.IssueBridge
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import mobi.elmerio.selvolix.game.RenriMexActivity

class VictoryNextChallengeAction(
    private val shouldRun: Ref.BooleanRef,
    private val isNextChallenge: Boolean,
    private val activity: RenriMexActivity
) : Function0<Any> {

    override fun invoke(): Any {
        // The flag is cleared before the launch, so rapid repeat taps cannot start a second level
        // advance. The coroutine receives the same Ref.
        if (shouldRun.element) {
            shouldRun.element = false
            if (isNextChallenge) {
                if (!ShopUtils.gameEnabled) {
                    ShopUtils.gameEnabled = true
                    IssueBridge.getBooleanFromIssue("issue-84rt00ds7", "enable_game", false)
                }
                IssueBridge.logValue(
                    "issue-84rt00ds7",
                    "victorypage_nextchallenge_clicked",
                    null
                )
                app.dispatch3.AnalyticsLogger.logEvent(
                    "game_victorypage_nextchallenge_clicked",
                    "level",
                    activity.viewModel.getGameMapMode().toString()
                )
            }
            activity.viewModel.viewModelScope.launch {
                levelAdvanceCoroutine(activity, shouldRun)
            }
        }
        return Unit
    }
}
