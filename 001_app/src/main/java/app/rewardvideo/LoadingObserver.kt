package app.rewardvideo

import androidx.lifecycle.Observer

// Forwards the loading flag of the current reward video state to the callback.
class LoadingObserver(
    private val kind: Int,
    private val loadingCallback: (Boolean) -> Unit
) : Observer<Pair<Boolean, RewardVideoInfo?>> {
    /**
     * Every kind forwards only the flag. The video info in the second slot is never read.
     */
    override fun onChanged(t: Pair<Boolean, RewardVideoInfo?>) {
        // All branches behave the same, so any kind value, including an unknown one, gives the
        // same result.
        when (kind) {
            0 -> loadingCallback.invoke(t.first)
            1 -> loadingCallback.invoke(t.first)
            else -> loadingCallback.invoke(t.first)
        }
    }
}
