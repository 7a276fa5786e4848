/*
 * Loads the ended challenges through getMyChallenges, posts them to the work list LiveData, and
 * copies results into the ended_challenge cache.
 */
package app.avatar.listener

import mobi.elmerio.selvolix.pk.challenge.data.EndedChallengeInfo

internal suspend fun ChallengeViewModel.fetchEndedChallenges(){
    val response = pkApiRepository.getMyChallenges()
    if (response.isSuccessful) {
        if (response.body() != null) {
            val info = response.body() as EndedChallengeInfo?
            if (info != null) {
                workListLazy.value.postValue(info.challengeList)
                // The work list is always posted, but the cache LiveData only changes when saveCache
                // stores the info under the ended_challenge key.
                if (pkCache.saveCache(info, "ended_challenge")) {
                    val lazyThird = pkCache.lazyThird
                    lazyThird.value.postValue(info)
                }
            }
        } else {
            // A successful response with no body counts as no ended challenges: the work list is
            // emptied and EMPTY goes through the same saveCache check.
            workListLazy.value.postValue(arrayListOf())
            val info = EndedChallengeInfo.EMPTY
            if (pkCache.saveCache(info, "ended_challenge")) {
                val lazyThird = pkCache.lazyThird
                lazyThird.value.postValue(info)
            }
        }
    } else {
        // When the HTTP call fails, the last cached info is reused, or an empty list if the cache
        // LiveData holds nothing yet.
        workListLazy.value.postValue((pkCache.lazyThird.value.value ?: EndedChallengeInfo.EMPTY).challengeList)
    }
}
