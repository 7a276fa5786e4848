package app.exchange

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.avatar4.Event

/**
 * The diamond-to-coin exchange shared by the diamond center and its confirm dialog: the offer the
 * user picked and the dialog's close, cancel and confirm events (confirm carries the offer).
 */
class ExchangeViewModel : ViewModel() {
    private var selected: PermissionResult? = null
    private val closeEvent = MutableLiveData<Event<*>>()
    private val cancelEvent = MutableLiveData<Event<*>>()
    private val confirmEvent = MutableLiveData<Event<PermissionResult>>()

    fun getSelected(): PermissionResult? = selected

    fun setSelected(result: PermissionResult) {
        selected = result
    }

    fun getCloseEvent(): MutableLiveData<Event<*>> = closeEvent

    fun getCancelEvent(): MutableLiveData<Event<*>> = cancelEvent

    fun getConfirmEvent(): MutableLiveData<Event<PermissionResult>> = confirmEvent
}
