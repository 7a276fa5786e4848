/*
 * Sends a click by kind: kinds 0 to 3 pass a fixed tab tag to HomeTabController's
 * onAppStyleTabClick, kinds 4 to 7 navigate to Privario or Sticker, and kind 8 logs the tip click,
 * hides the challenge tip and then opens pk.
 */
package app.home.nav

import kotlin.jvm.internal.Lambda
import mobi.elmerio.selvolix.activity.MainActivity

/**
 * Click actions for the navigation tabs and tips of [HomeTabController].
 */
class NavTabClickAction(private val navigator: HomeTabController, private val kind: Int) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {

        // Any unlisted kind goes to else and opens Privario, the same as kinds 4 and 6.
        when (kind) {
            0 -> {
                HomeTabController.onAppStyleTabClick(navigator, "Home")
            }
            1 -> {
                HomeTabController.onAppStyleTabClick(navigator, "Creation")
            }
            2 -> {
                HomeTabController.onAppStyleTabClick(navigator, "pk")
            }
            3 -> {
                HomeTabController.onAppStyleTabClick(navigator, "profile")
            }
            4 -> {
                navigator.navigateTo("Privario")
            }
            5 -> {
                navigator.navigateTo("Sticker")
            }
            6 -> {
                navigator.navigateTo("Privario")
            }
            7 -> {
                navigator.navigateTo("Sticker")
            }
            8 -> {
                MainActivity.logProfilePicTipClick()
                navigator.hideChallengeTip()
                navigator.navigateTo("pk")
            }
            else -> navigator.navigateTo("Privario")

        }
    }
}
