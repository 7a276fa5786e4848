package home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.clothes2.ClothesSelectionState

/**
 * The activity-scoped home view model the share, photo and sticker screens share: the avatar
 * being shown, a signal that the recommended avatars changed, and a loading flag.
 */
class HomeViewModel : ViewModel() {
    val avatarState = MutableLiveData<ClothesSelectionState?>()
    val recommendLive = MutableLiveData<Any?>()
    val loadingState = MutableLiveData<Boolean>()
}
