package app.home.nav

/**
 * Same index map as TabSwitchAction, but indexes 0-3 go through handleTabReset instead.
 */
internal class TabResetAction(
    private val controller: HomeTabController,
    private val index: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (index) {
            0 -> HomeTabController.handleTabReset(controller, "Home")
            1 -> HomeTabController.handleTabReset(controller, "Creation")
            2 -> HomeTabController.handleTabReset(controller, "pk")
            3 -> HomeTabController.handleTabReset(controller, "profile")
            4 -> controller.switchTab("Privario")
            5 -> controller.switchTab("Sticker")
            6 -> controller.switchTab("Privario")
            7 -> controller.switchTab("Sticker")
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
