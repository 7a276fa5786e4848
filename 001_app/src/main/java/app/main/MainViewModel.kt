package app.main

import androidx.lifecycle.ViewModel

/**
 * The main screen's activity-scoped model as the gallery sheet uses it: whether an avatar was
 * created from the gallery. The sheet sets it on a successful creation result and clears it when
 * it is destroyed.
 */
class MainViewModel : ViewModel() {
    var avatarCreated = false

    /** The same flag under the name the sheet's destroy observer uses. */
    var pending: Boolean
        get() = avatarCreated
        set(value) { avatarCreated = value }
}
