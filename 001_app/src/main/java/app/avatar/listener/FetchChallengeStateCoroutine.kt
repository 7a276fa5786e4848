/*
 * Posts the module's work detail from getChallengeList to workDetailLive, or reports the failed
 * call's HTTP code and message on sessionEvents.
 */
package app.avatar.listener

import app.model3.RequestErrorData
import mobi.elmerio.selvolix.pk.challenge.data.WorkDetailData

internal suspend fun ChallengeViewModel.fetchChallengeState(module: String){
    val response=pkApiRepository.getChallengeList(module)
    if (response.isSuccessful) {
        workDetailLive.postValue(response.body() as WorkDetailData?)
    } else {
        // The error is assigned directly, unlike workDetailLive, which is posted.
        sessionEvents.value = RequestErrorData(response.code(), response.message())
    }
}
