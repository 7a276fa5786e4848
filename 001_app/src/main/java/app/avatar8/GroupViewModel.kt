package app.avatar8

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State of RecommendGroupActivity: the page state and whether the loading animation has played to
 * its end.
 */
class GroupViewModel : ViewModel() {
    val stateLive = MutableLiveData<GroupState>()

    /** The name the loading animation's listener uses for stateLive. */
    val groupState get() = stateLive

    val loadingFinished = MutableLiveData<Boolean>()
}
