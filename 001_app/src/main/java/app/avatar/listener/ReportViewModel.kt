/*
 * Holds the vote list and the result of reporting a work. On first read, lazyVoteList is filled
 * from the cached VoteResultData if that has not expired. Otherwise it is filled by requestVotes,
 * which fetches the list from pkApiRepository in viewModelScope. For a non-empty list,
 * requestVotes also saves it to the cache and marks the request in preferences. voteLoading stops
 * a second request from starting while one runs, and voteRequested records that a fetch succeeded.
 */
package app.avatar.listener

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cachekey.CacheConfig
import app.prefs.PreferenceUtils
import app.vote.RemovedVoteInfo
import kotlinx.coroutines.launch
import mobi.elmerio.selvolix.pk.vote.VoteItemData
import mobi.elmerio.selvolix.pk.vote.VoteResultData
import network.pk.PkRepository

class ReportViewModel(val pkApiRepository: PkRepository, val pkCache: CacheConfig) : ViewModel() {

    private var voteLoading = false

    /** True while a vote list request is running. */
    fun isActive(): Boolean = voteLoading

    /** True once a vote list request has succeeded: an empty list then means no votes, not loading. */
    val showBack: Boolean get() = voteRequested

    private var voteRequested = false

    val lazyVoteList: Lazy<MutableLiveData<List<VoteItemData>>> = lazy {
        val liveData = MutableLiveData<List<VoteItemData>>()
        liveData.apply {
            // A null or expired cache leaves the LiveData without a value until requestVotes
            // answers.
            val voteResult = pkCache.lazyFirst.value.value as VoteResultData?
            if (voteResult == null || voteResult.isExpired) {
                if (!voteLoading) {
                    requestVotes()
                }
            } else {
                value = voteResult.voteList
            }
        }
        liveData
    }

    val voteResultLiveData: MutableLiveData<RemovedVoteInfo> = MutableLiveData()

    fun requestVotes() {
        if (voteLoading) return
        viewModelScope.launch {
            voteLoading = true

            val response = pkApiRepository.getVoteList()
            if (response.isSuccessful) {
                voteRequested = true
                // A successful response with a null body sets no value, so the list stays as it
                // was.
                val data = response.body() as VoteResultData?
                if (data != null) {
                    lazyVoteList.value.value = data.voteList
                    if (!data.voteList.isNullOrEmpty()) {
                        // The in-memory cache is replaced only when saveCache reports success. An
                        // empty list is shown but never cached or marked in preferences.
                        if (pkCache.saveCache(data, "vote")) {
                            pkCache.lazyFirst.value.value = data
                        }
                        PreferenceUtils.putBoolean("pk_state_sp", "is_requested_vote_list", true)
                    }
                }
            } else {
                // A failed response shows an empty list with voteRequested still false, which lets
                // showBack tell it apart from a real empty result.
                lazyVoteList.value.value = arrayListOf()
            }

            voteLoading = false
        }
    }

    /**
     * True when the cached result is missing or expired, or when the shown list is null or empty;
     * a null cache is judged through VoteResultData.EMPTY. Reading lazyVoteList here may itself
     * start a request.
     */
    fun shouldRequestVotes(): Boolean {
        val voteResult = pkCache.lazyFirst.value.value as VoteResultData?
        val isEmpty = (voteResult ?: VoteResultData.EMPTY).isExpired || lazyVoteList.value.value.isNullOrEmpty()
        return isEmpty
    }
}
