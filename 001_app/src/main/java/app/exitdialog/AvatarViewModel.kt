package app.exitdialog

import androidx.lifecycle.ViewModel
import app.ui2.EventLiveData

/**
 * Shared between the exit dialog and its activity: the dialog's buttons send saveEvent or
 * discardEvent, and the activity observes them once each.
 */
class AvatarViewModel : ViewModel() {
    val saveEvent = EventLiveData()
    val discardEvent = EventLiveData()

    /** Whether the exit dialog is showing; the editor's back callback is off while it is. */
    val dialogState = androidx.lifecycle.MutableLiveData<Boolean>()
}
