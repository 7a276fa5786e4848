/*
 * Actions tied to a CoinPresenter, one behaviour per type. Type 0 forwards a back press to the
 * host activity. Type 1 records two issue flags and then posts to the reward view model's history
 * stack. Type 2 posts to the redo stack, and any other type posts to the undo stack. Each type
 * returns Unit.
 */
package app.exitdialog

import androidx.fragment.app.FragmentActivity
import app.coin.ui.CoinPresenter
import app.core.AppUtils
import app.issue.IssueBridge
import app.prefs.PreferenceUtils

// type=0 调用宿主 Activity 的 onBackPressed、type=1 读取 issue 配置并写入本地缓存后发送事件、其余各发送一个事件
class SplashActionLambda(private val viewModel: CoinPresenter, private val type: Int) :
    Function0<Any> {
    override fun invoke(): Any {
        when (type) {
            0 -> {
                var returnToStack = Unit
                (viewModel.host as FragmentActivity).onBackPressed()
                return returnToStack
            }

            1 -> {
                // The canCrossMoorage guard means enable_new_version is copied into adsEnabled at
                // most once while the flag stays set. The copy also needs IssueBridge to be
                // enabled. The log call after the guard runs on every click.
                var existingKey = AppUtils.canCrossMoorage
                if (!existingKey && IssueBridge.enabled) {
                    AppUtils.adsEnabled =
                        IssueBridge.getBooleanFromIssue("issue-84rszzpz1", "enable_new_version", false)
                    AppUtils.canCrossMoorage = true
                }
                IssueBridge.logValue("issue-84rszzpz1", "zalbetec_saveclick", null)

                val rewardViewModel = viewModel.getRewardViewModel()
                // When IssueBridge is off, the cached preference is only read and keeps its value.
                // When it is on, the preference is overwritten with the current enable_diy value.
                var newReadable = !IssueBridge.enabled
                if (newReadable) {
                    PreferenceUtils.getBoolean(
                        "Splash",
                        "LocalCachedInZalbeTecTestGroup",
                        false
                    )
                } else {
                    PreferenceUtils.putBoolean(
                        "Splash",
                        "LocalCachedInZalbeTecTestGroup",
                        IssueBridge.getBooleanFromIssue("issue-84rt01hkf", "enable_diy", false)
                    )
                }
                IssueBridge.logValue("issue-84rt01hkf", "zalbetec_saveclick", null)

                // The history stack is posted last, after the preference has been written.
                rewardViewModel.getHistoryStack().setValue(Unit)
                return Unit
            }

            2 -> {
                var existingInSet = Unit;
                // This returns the result of setValue, which is Unit, typed as Any.
                return viewModel.getRewardViewModel()
                    .getRedoStack().setValue(existingInSet)
            }

            else -> {
                var existingInSet = Unit;
                return viewModel.getRewardViewModel()
                    .getUndoStack().setValue(existingInSet)
            }
        }
    }
}

/** Set once the enable_new_version flag (issue-84rszzpz1) has been read: the flag the guide page reads too. */
private var AppUtils.canCrossMoorage: Boolean
    get() = app.avatar.util.AbTestFlags.loaded
    set(value) { app.avatar.util.AbTestFlags.loaded = value }
