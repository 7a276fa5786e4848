/*
 * Posts one challenge's detail to challengeDetailLive; a failed response posts nothing, so
 * observers keep the previous value.
 */
package app.avatar.listener

import mobi.elmerio.selvolix.pk.challenge.data.ChallengeItemData

internal suspend fun ChallengeViewModel.fetchChallengeDetail(challengeId: String){
    val response = pkApiRepository.getChallengeDetail(challengeId)
    if (response.isSuccessful) {
        challengeDetailLive.postValue(response.body() as ChallengeItemData?)
    }
}
