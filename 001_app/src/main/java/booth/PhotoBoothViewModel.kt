package booth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.decoration3.LoadState

/** The photo booth's state: how loading went, the backgrounds found, and the one selected. */
class PhotoBoothViewModel : ViewModel() {
    val state = MutableLiveData<LoadState>()
    val backgrounds = MutableLiveData<List<Any?>>()
    val selectedBackground = MutableLiveData<Any?>()
}
