package homepopup

import app.home.popup.HomePopupManager

/**
 * State of the home popup as other screens see it: whether it has been loaded, shown, and whether
 * one is waiting to be shown.
 */
object HomePopupState {
    var loaded: Boolean = false
    var shown: Boolean = false
    var pending: Boolean = false

    /** Shows the waiting popup: it counts as shown and its exposure is recorded. */
    fun show() {
        pending = false
        shown = true
        HomePopupManager.onPopupShown(HomePopupManager.pendingKey)
    }

    /** Marks a popup as loaded and waiting, so the next show() shows it. */
    fun load() {
        loaded = true
        pending = true
    }
}
