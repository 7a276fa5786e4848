package app.taskcenter.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.avatar4.Event

/**
 * The claim-success dialog's state (TaskGiftFragment): its close icon and claim button both ask to
 * close, and the dialog closes on the event.
 */
class TaskGiftViewModel : ViewModel() {
    val closeRequests = MutableLiveData<Event<Unit>>()
    val closeEvents: LiveData<Event<Unit>> get() = closeRequests
}
