package app.avatar.listener

import mobi.elmerio.selvolix.pk.challenge.data.CommonResultData

internal suspend fun ChallengeViewModel.submitChallengeResult(competitionId:String){
    val response = pkApiRepository.getCompetitionDetail(competitionId)
    if (response.isSuccessful) {
        competitionDetailLive.value = response.body() as CommonResultData?
    } else {
        // Failure goes into the same live data as a CommonResultData with the HTTP code and
        // message.
        competitionDetailLive.value = CommonResultData(response.code(), response.message())
    }
}

// The names the work page and the retry dialog use: a retry submits the work's challenge result
// again and its outcome arrives in competitionDetailLive.
internal suspend fun ChallengeViewModel.submitChallengeCoroutine(competitionId: String) = submitChallengeResult(competitionId)
internal suspend fun ChallengeViewModel.retryWork(workId: String) = submitChallengeResult(workId)
internal val ChallengeViewModel.resultLive get() = competitionDetailLive
