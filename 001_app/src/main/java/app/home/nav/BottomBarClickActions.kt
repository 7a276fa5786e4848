package app.home.nav

/**
 * Click actions for the bottom bar's background in each [HomeTabController] style. They do nothing:
 * a tap between the tab buttons is taken by the bar and does not reach the views behind it.
 */
object BottomBarClickActions {
    val bottomCard: () -> Unit = {}
    val bottomTabMask: () -> Unit = {}
    val bottomRoot: () -> Unit = {}
}
