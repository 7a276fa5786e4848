package app.coin.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.avatar4.Event
import app.ui2.EventLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import phototools.CoinResult
import photo.model.BackgroundItem

class CoinViewModel : ViewModel() {
    private val _progress = MutableLiveData<CoinResult>()
    val progress: LiveData<CoinResult>
        get() = _progress
    private val _error = MutableLiveData<Nothing?>()
    val error: LiveData<Nothing?>
        get() = _error
    private val _success = MutableLiveData<BackgroundItem?>()
    val success: LiveData<BackgroundItem?>
        get() = _success
    // One-off taps: a background item (empty) or a template photo (retry) the user picked.
    private val _empty = MutableLiveData<Event<*>>()
    val empty: MutableLiveData<Event<*>>
        get() = _empty
    /** The same live data as empty, as a field for the Java coroutine bodies (TemplateSubmitContinuation). */
    @JvmField
    val emptyLive: MutableLiveData<Event<*>> = _empty
    private val _retry = MutableLiveData<Event<*>>()
    val retry: MutableLiveData<Event<*>>
        get() = _retry
    var coinsRequested = false
    val visible = MutableLiveData(false)
    // The background page's category and whether it was opened from the photo editor.
    val selectedCategory = MutableLiveData<String>()
    val fromPhotoEditor = MutableLiveData<Boolean>()
    var lastPageKey: String? = null
    // An item the photo tools page should scroll to once its feed is laid out, and whether that ran.
    var pendingItemId: String? = null
    var pendingHandled = false

    private val pageStates = HashMap<String, EventLiveData>()
    val pageSignal = EventLiveData()


     /**
      * Creates one signal per page key on first use and returns the same instance for later calls
      * with that key.
      */
     fun getPageSignal(pageKey: String) = pageStates.getOrPut(pageKey) { EventLiveData() }


    fun loadCoins() {
        // A non-null progress means a result is already loaded, so it is not fetched again. A
        // request still in flight does not set progress, so a second call can launch a duplicate.
        if (_progress.value != null) return
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO, TaskAdapter(2, null))
            // This is assigned on the main dispatcher after withContext returns, so setValue is
            // safe here.
            _progress.value = result
        }
    }

    fun refreshPage(pageKey: String) : Unit {
        // Emits on the keyed signal only, never on pageSignal.
        getPageSignal(pageKey).value = Unit
    }
}
