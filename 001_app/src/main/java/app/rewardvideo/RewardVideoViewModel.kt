/*
 * Holds reward-video state as mutable sources with read-only LiveData views: writers set the
 * Source fields and observers use the views. rewardCompleted is a plain pair that keeps its last
 * value, while the other streams wrap an info in Event.
 */
package app.rewardvideo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.avatar4.Event

class RewardVideoViewModel : ViewModel() {

    val rewardVideoInfoSource = MutableLiveData<Event<RewardVideoInfo>>()
    val rewardVideoInfo: LiveData<Event<RewardVideoInfo>> = rewardVideoInfoSource

    /**
     * Pending flag with its info; Pair(false, null) marks no pending video.
     */
    val rewardCompletedSource = MutableLiveData<Pair<Boolean, RewardVideoInfo?>>()
    val rewardCompleted: LiveData<Pair<Boolean, RewardVideoInfo?>> = rewardCompletedSource

    val rewardRetrySource = MutableLiveData<Event<RewardVideoInfo>>()
    val rewardRetry: LiveData<Event<RewardVideoInfo>> = rewardRetrySource

    val rewardInfoSource = MutableLiveData<Event<RewardVideoInfo>>()
    val rewardInfo: LiveData<Event<RewardVideoInfo>> = rewardInfoSource

    val rewardErrorSource = MutableLiveData<Event<RewardVideoInfo>>()
    val rewardError: LiveData<Event<RewardVideoInfo>> = rewardErrorSource

    /**
     * Time of the last posted retry; starting at 0, the first retry always passes the one-second
     * check.
     */
    var lastRequestTime = 0L

    /**
     * Acts only when the pending pair holds this info: it clears the pair, then posts a retry
     * unless the last retry was under 1000 ms ago. Example: a second close for the same info finds
     * the pair already cleared and does nothing. abs covers a clock that moved backwards.
     */
    fun onRewardClosed(rewardVideoInfo: RewardVideoInfo) {
        val currentInfo = rewardCompletedSource.value
        if (currentInfo?.second == rewardVideoInfo) {
            rewardCompletedSource.value = Pair(false, null)
            // Ignore repeated completions within one second.
            if (Math.abs(System.currentTimeMillis() - lastRequestTime) < 1000L) return
            // Updated only when a retry is posted; the throttle applies across different infos.
            lastRequestTime = System.currentTimeMillis()
            rewardRetrySource.value = Event(rewardVideoInfo)
        }
    }
}
