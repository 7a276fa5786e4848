package app.home.nav

import kotlin.jvm.internal.Lambda
import mobi.elmerio.selvolix.activity.MainActivity

/**
 * Click actions for the navigation icons, tips and overlay of [MainTabController].
 */
class TipClickAction(private val tipController: MainTabController, private val kind: Int) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Kinds 0 to 2 come from the bottom icons, 3 to 6 from the tab and source tips, and 7 from the
     * challenge tip. Kind 8, used by the overlay, falls to the else branch and opens Privario.
     */
    override fun invoke() {

        when (kind) {
            0 -> {
                tipController.navigateTo("Creation")
            }
            1 -> {
                tipController.navigateTo("pk")
            }
            2 -> {
                tipController.navigateTo("profile")
            }
            3 -> {
                tipController.navigateTo("Privario")
            }
            4 -> {
                tipController.navigateTo("Sticker")
            }
            5 -> {
                tipController.navigateTo("Privario")
            }
            6 -> {
                tipController.navigateTo("Sticker")
            }
            7 -> {
                // Reports the click, hides the tip, then opens the challenge tab.
                MainActivity.logProfilePicTipClick()
                tipController.hideChallengeTip()
                tipController.navigateTo("pk")
            }
            else -> {
                tipController.navigateTo("Privario")
            }
        }
    }
}
