package ui.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Events of the scheme picker dialog, shared with its activity: created, destroyed, the chosen
 * scheme index and the request to close.
 */
class SchemeViewModel : ViewModel() {
    val createdEvent = MutableLiveData<Any?>()
    val destroyedEvent = MutableLiveData<Any?>()
    val selectedScheme = MutableLiveData<Any?>()
    val closeEvent = MutableLiveData<Any?>()
}
