package app.avatar.listener

import app.model3.RequestErrorData

internal suspend fun ChallengeViewModel.fetchChallengeState(module: String){
    val response=pkApiRepository.getChallengeList(module)
    if (response.isSuccessful) {
        workDetailLive.postValue(response.body())
    } else {
        // Errors go to sessionEvents as RequestErrorData with HTTP code and message, not to
        // workDetailLive.
        sessionEvents.value = RequestErrorData(response.code(), response.message())
    }
}
