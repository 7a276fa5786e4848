package app.home.nav

import kotlin.jvm.internal.Lambda
import mobi.elmerio.selvolix.activity.MainActivity

/**
 * Click actions for the Privario/Sticker tips and the challenge tip.
 */
class PrivarioTabAction(private val tabNavigator: HomeNavController, private val kind: Int) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Kinds 0 and 2 open Privario and kinds 1 and 3 open Sticker; any unlisted kind also opens
     * Privario.
     */
    override fun invoke() {

        when (kind) {
            0 -> {
                tabNavigator.navigateTo("Privario")
            }
            1 -> {
                tabNavigator.navigateTo("Sticker")
            }
            2 -> {
                tabNavigator.navigateTo("Privario")
            }
            3 -> {
                tabNavigator.navigateTo("Sticker")
            }
            4 -> {
                // The click is reported before the tip is hidden and the challenge tab is opened.
                MainActivity.logProfilePicTipClick()
                tabNavigator.hideChallengeTip()
                tabNavigator.navigateTo("pk")
            }
            else -> tabNavigator.navigateTo("Privario")

        }
    }
}
