/*
 * Uses the same index mapping as TabResetAction, invoked as a no-argument function, except that
 * indices 0 to 3 go through onTabClick instead of onGameStyleTabClick. Index 8 reports the
 * guidance, hides the challenge tip and opens pk; unmatched indices open Privario.
 */
package app.home.nav

internal class TabSwitchAction(
    private val controller: HomeTabController,
    private val index: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (index) {
            0 -> HomeTabController.onTabClick(controller, "Home")
            1 -> HomeTabController.onTabClick(controller, "Creation")
            2 -> HomeTabController.onTabClick(controller, "pk")
            3 -> HomeTabController.onTabClick(controller, "profile")
            4 -> controller.navigateTo("Privario")
            5 -> controller.navigateTo("Sticker")
            6 -> controller.navigateTo("Privario")
            7 -> controller.navigateTo("Sticker")
            8 -> {
                controller.activity.onGuidanceShown()
                controller.hideChallengeTip()
                controller.navigateTo("pk")
            }
            else -> {
                controller.navigateTo("Privario")
            }
        }
    }
}
