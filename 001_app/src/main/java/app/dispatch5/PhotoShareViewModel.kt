package app.dispatch5

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State of the save-and-share page: pageReady turns true once the page's entry animation has
 * run, and the page then shows its guide tip.
 */
class PhotoShareViewModel : ViewModel() {
    val pageReady = MutableLiveData<Boolean>()

    /** Read by the photo share page. */
    val shareResult: LiveData<Boolean> get() = pageReady

    /** Read by the work share page. */
    val shareLiveData: LiveData<Boolean> get() = pageReady
}
