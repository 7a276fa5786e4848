/*
 * Maps an integer index to one controller action when invoked as a no-argument function. Indices 0
 * to 3 pass a tab name to onGameStyleTabClick, 4 to 7 open the Privario or Sticker page, and 8
 * ends the guidance and opens pk. Any other index opens Privario.
 */
package app.home.nav

internal class TabResetAction(
    private val controller: HomeTabController,
    private val index: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (index) {
            0 -> HomeTabController.onGameStyleTabClick(controller, "Home")
            1 -> HomeTabController.onGameStyleTabClick(controller, "Creation")
            2 -> HomeTabController.onGameStyleTabClick(controller, "pk")
            3 -> HomeTabController.onGameStyleTabClick(controller, "profile")
            4 -> controller.navigateTo("Privario")
            5 -> controller.navigateTo("Sticker")
            6 -> controller.navigateTo("Privario")
            7 -> controller.navigateTo("Sticker")
            // Guidance is reported and the challenge tip hidden before the navigation starts.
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
