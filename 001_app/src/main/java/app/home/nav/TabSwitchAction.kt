package app.home.nav

/**
 * Maps a click index to a tab action; indexes 0-3 go through handleTabSwitch, the rest call
 * switchTab directly.
 */
internal class TabSwitchAction(
    private val controller: HomeTabController,
    private val index: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (index) {
            0 -> HomeTabController.handleTabSwitch(controller, "Home")
            1 -> HomeTabController.handleTabSwitch(controller, "Creation")
            2 -> HomeTabController.handleTabSwitch(controller, "pk")
            3 -> HomeTabController.handleTabSwitch(controller, "profile")
            4 -> controller.switchTab("Privario")
            5 -> controller.switchTab("Sticker")
            6 -> controller.switchTab("Privario")
            7 -> controller.switchTab("Sticker")
            // Clicking guidance first reports it, then hides the challenge tip before opening the
            // pk page.
            8 -> {
                controller.activity.onGuidanceClicked()
                controller.hideChallengeTip()
                controller.switchTab("pk")
            }
            else -> {
                controller.switchTab("Privario")
            }
        }
    }
}
