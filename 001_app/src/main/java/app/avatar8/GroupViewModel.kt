package app.avatar8

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State of RecommendGroupActivity: the page state and whether the loading animation has played to
 * its end.
 */
class GroupViewModel : ViewModel() {
    /** The page opens on the avatar as it is (ORIGIN), whose button starts the look (LOADING, then RECOMMEND). */
    val stateLive = MutableLiveData(GroupState.ORIGIN)

    /** The name the loading animation's listener uses for stateLive. */
    val groupState get() = stateLive

    val loadingFinished = MutableLiveData<Boolean>()
}
