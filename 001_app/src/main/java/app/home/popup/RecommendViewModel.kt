package app.home.popup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui2.EventLiveData

/**
 * The home screen's recommendation state, shared through the activity: the recommendation shown,
 * dismissed or refreshed (HomeFragment observes them), and one event per function the home guide
 * can lead to (GuideClickListener sends them).
 */
class RecommendViewModel : ViewModel() {
    val recommendation = MutableLiveData<Any?>()
    val recommendationDismissed = MutableLiveData<Any?>()

    val avatarEvent = EventLiveData()
    val clothesEvent = EventLiveData()
    val gameEvent = EventLiveData()
    /** The game entry the home screen opens the game on: the guide's game event. */
    val recommendationRefresh: MutableLiveData<Any?> get() = gameEvent
    val photoEvent = EventLiveData()
    val voteEvent = EventLiveData()
}
