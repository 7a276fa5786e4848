package app.ui.pk

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State shared by the voting screen and its network-error sheet: whether the sheet is showing, the
 * retry it emits, whether a work fetch is running, and the vote updates the screen shows.
 */
class NetErrorViewModel : ViewModel() {
    val isShowing = MutableLiveData<Boolean>()
    val retryEvent = MutableLiveData<Unit>()
    val isFetching = MutableLiveData<Boolean>()
    val voteUpdates = MutableLiveData<Any?>()
}
