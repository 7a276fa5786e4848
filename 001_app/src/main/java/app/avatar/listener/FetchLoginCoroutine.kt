package app.avatar.listener

import app.prefs.PreferenceUtils

/**
 * Nothing is stored unless the response is successful, so a failure leaves the saved user id and
 * token as they were.
 */
internal suspend fun ChallengeViewModel.fetchLogin(){
    val response = pkApiRepository.getRankList()
    if (response.isSuccessful) {
        loginInfoLive.postValue(response.body())
        val info = loginInfoLive.value
        if (info != null) {
            val userId = info.userId
            // User id and access token are persisted under avatar_user_sp before the token is set
            // on the repository and published.
            PreferenceUtils.putString("avatar_user_sp", "user_id", userId)
            val accessToken = info.accessToken
            PreferenceUtils.putString("avatar_user_sp", "user_access_token", accessToken)
            pkApiRepository.setAccessToken(info.accessToken)
            accessTokenLive.postValue(info.accessToken)
        }
    }
}
