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
