/*
 * Loads the active challenges through getUserStatus and posts them on battleList, copying results
 * into the active_challenge cache.
 */
package app.avatar.listener

import mobi.elmerio.selvolix.pk.challenge.data.ActiveChallengeInfo

internal suspend fun ChallengeViewModel.fetchActiveChallenges(){
    val response = pkApiRepository.getUserStatus(true)
    if (response.isSuccessful) {
        if (response.body() != null) {
            val info = response.body() as ActiveChallengeInfo?
            if (info != null) {
                battleList.postValue(info.challengeList)
                // battleList is always posted, but the cache LiveData only changes when saveCache
                // stores the info under the active_challenge key.
                if (pkCache.saveCache(info, "active_challenge")) {
                    val lazySecond = pkCache.lazySecond
                    lazySecond.value.postValue(info)
                }
            }
        } else {
            // A successful response with no body counts as no active challenges: battleList gets
            // an empty list and EMPTY goes through the same saveCache check.
            battleList.postValue(arrayListOf())
            val info = ActiveChallengeInfo.EMPTY
            if (pkCache.saveCache(info, "active_challenge")) {
                val lazySecond = pkCache.lazySecond
                lazySecond.value.postValue(info)
            }
        }
    } else {
        // When the HTTP call fails, the last cached info is shown again, or an empty list if the
        // cache LiveData holds nothing yet.
        battleList.postValue((pkCache.lazySecond.value.value ?: ActiveChallengeInfo.EMPTY).challengeList)
    }
}
