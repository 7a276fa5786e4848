/*
 * Loads the vote list from the repository and exposes it as LiveData, seeded from the cache's
 * lazyFirst value. requestVoteList skips new calls while one is in progress. On success it
 * publishes the list; non-empty results are also saved to the cache and recorded in a preference
 * flag. On failure it publishes an empty list. isEmptyVoteList combines the cached result's expiry
 * with the current list to decide whether the list counts as empty.
 */
package mobi.elmerio.selvolix.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import states.VoteState
import kotlinx.coroutines.launch
import app.prefs.PreferenceUtils as PreferenceStore
import mobi.elmerio.selvolix.pk.vote.VoteResultData
import network.pk.PkRepository as PkApiRepository
import app.cachekey.CacheConfig as PkCache

class VoteViewModel (
    private val pkApiRepository: PkApiRepository,
    private val pkCache: PkCache
) : ViewModel() {
    /**
     * Creation is deferred until first access; a null cached result falls back to
     * VoteResultData.EMPTY's list.
     */
    private val lazyVoteList = lazy {
        val voteResult = pkCache.lazyFirst.value.value
        MutableLiveData(
            (voteResult ?: VoteResultData.EMPTY).voteList
        )
    }
    val stateLiveData = MutableLiveData<VoteState>()
    /**
     * Cleared only after the response has been handled, so a second call while the first is
     * pending returns without doing anything.
     */
    private var isRequesting = false
    /**
     * Becomes true after the first successful response.
     */
    private var hasRequested = false
    fun requestVoteList() {
        if (isRequesting) return
        viewModelScope.launch {
            isRequesting = true
            val response = pkApiRepository.getVoteList()
            if (response.isSuccessful) {
                hasRequested = true
                (response.body() as VoteResultData?)?.let { result ->
                    lazyVoteList.value.value = result.voteList
                    // A null or empty list is still published above, but it is neither cached nor
                    // recorded in the preference flag.
                    result.voteList?.let { items ->
                        if (items.isNotEmpty()) {
                            // Only a non-empty list is cached, and the cache LiveData is updated
                            // only when saveCache reports success.
                            if (pkCache.saveCache(result, "vote")) {
                                pkCache.lazyFirst.value.value = result
                            }
                            PreferenceStore.putBoolean("pk_state_sp", "is_requested_vote_list", true)
                        }
                    }
                }
            } else {
                // Failure publishes an empty list, so observers see the empty state and
                // isEmptyVoteList returns true.
                lazyVoteList.value.value = arrayListOf()
            }
            isRequesting = false
        }
    }

    /**
     * Returns true when the cached result is expired or the current list is null or empty. For
     * example, an unexpired cache with an empty list still counts as empty.
     */
    fun isEmptyVoteList(): Boolean =
        (pkCache.lazyFirst.value.value ?: VoteResultData.EMPTY).isExpired || lazyVoteList.value.value.isNullOrEmpty()

}
