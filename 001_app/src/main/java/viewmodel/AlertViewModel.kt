package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.clothes2.ClothesSelectionState

/**
 * The custom avatar goods dialog's model, shared with its avatar list sheet and pay result
 * dialog: the chosen avatar, the list page, the stored avatars and the request to close.
 */
class AlertViewModel : ViewModel() {
    val dismissEvent = MutableLiveData<Boolean>()
    val photoEvent = MutableLiveData<ClothesSelectionState>()
    val pageLiveData = MutableLiveData<Int>()
    val avatarListLiveData = MutableLiveData<List<ClothesSelectionState>>()

    /** The avatar list's names for the chosen avatar and its position. */
    val selectedAvatar: MutableLiveData<ClothesSelectionState> get() = photoEvent
    val selectedIndex: MutableLiveData<Int> get() = pageLiveData
    /** The pay result's close request under the name its confirm action sets. */
    val alert: MutableLiveData<Boolean> get() = dismissEvent
}
