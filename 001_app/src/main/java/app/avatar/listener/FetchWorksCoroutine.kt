/*
 * Posts one challenge's work list from getPublicInfo to worksLive: null when the body is empty,
 * and nothing when the call fails.
 */
package app.avatar.listener

import mobi.elmerio.selvolix.pk.challenge.data.WorksResultData

internal suspend fun ChallengeViewModel.fetchWorks(challengeId: String) {
    val response = pkApiRepository.getPublicInfo(challengeId)
    if (response.isSuccessful) {
        worksLive.postValue((response.body() as WorksResultData?)?.workList)
    }
}
