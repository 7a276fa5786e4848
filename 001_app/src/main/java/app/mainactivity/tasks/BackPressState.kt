package app.mainactivity.tasks

/**
 * Set when the main screen receives a back press (MainActivity.onBackPressed), before its exit
 * alerts and the double-press exit check run.
 */
object BackPressState {
    @JvmField
    var backPressed = false
}
