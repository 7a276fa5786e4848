/*
 * Turns a click into one action chosen by kind: a tab switch through the navigator, a VIP page
 * opened after an experiment task is handed to IssueBridge, or a challenge tip dismissal followed
 * by the pk page. Only kinds 0 and 2 read the current tab before and after switching, and they log
 * the change only when navigateTo reports success.
 */
package app.home.nav

import kotlin.jvm.internal.Lambda
import app.issue.IssueBridge
import app.avatar4.ScreenUtils
import app.experiments.ExperimentToggleTask
import mobi.elmerio.selvolix.activity.MainActivity

class EntryClickAction(private val entryNavigator: MainFunctionTabDelegate, private val kind: Int) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                // The tab is read both before and after navigation so the log gets the old and the
                // new value; reading it only afterwards would lose the previous tab.
                val previousTab = entryNavigator.currentTab

                val switchSuccess = entryNavigator.navigateTo("Home")

                val currentTab = entryNavigator.currentTab
                if (switchSuccess) {
                    MainActivity.logTabChange(previousTab, currentTab)
                }
            }
            1 -> {
                val activity = entryNavigator.activity
                // The experiment task goes to IssueBridge before the VIP page opens with the
                // "EntryIcon" source.
                IssueBridge.runOrQueue(ExperimentToggleTask("vip_click", 2))
                ScreenUtils.openVipPage(activity, 3, "EntryIcon")
            }
            2 -> {
                val previousTab = entryNavigator.currentTab
                val switchSuccess = entryNavigator.navigateTo("profile")
                val currentTab = entryNavigator.currentTab
                if (switchSuccess) {
                    MainActivity.logTabChange(previousTab, currentTab)
                }
            }

            3 -> {
                entryNavigator.navigateTo("Privario")
            }
            4 -> {
                entryNavigator.navigateTo("Sticker")
            }
            // Kinds 3 and 5 both open Privario and kinds 4 and 6 both open Sticker; any kind not
            // listed also opens Privario.
            5 -> {
                entryNavigator.navigateTo("Privario")
            }
            6 -> {
                entryNavigator.navigateTo("Sticker")
            }
            7 -> {
                MainActivity.logProfilePicTipClick()
                entryNavigator.hideChallengeTip()
                entryNavigator.navigateTo("pk")
            }
            else -> entryNavigator.navigateTo("Privario")

        }
    }
}
