package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The creation screen's page, shared in the activity: the home tabs pick it (0 Privario, 1 Sticker)
 * and CreationFragment turns its pager to it.
 */
class AvatarViewModel : ViewModel() {
    val avatarState = MutableLiveData<Int>()

    fun selectCreationPage(page: Int) {
        avatarState.value = page
    }
}
