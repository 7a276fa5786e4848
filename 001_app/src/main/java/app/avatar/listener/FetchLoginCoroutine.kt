/*
 * Loads the login info through getRankList and posts it. When the info is present, it saves the
 * user id and access token to avatar_user_sp and hands the token to pkApiRepository.
 */
package app.avatar.listener

import app.prefs.PreferenceUtils
import mobi.elmerio.selvolix.network.pk.LoginInfo

internal suspend fun ChallengeViewModel.fetchLogin(){
    val response = pkApiRepository.getRankList()
    if (response.isSuccessful) {
        // A null body is still posted to loginInfoLive, but in that case nothing is stored.
        val info = response.body() as LoginInfo?
        loginInfoLive.postValue(info)
        if (info != null) {
            val userId = info.userId
            PreferenceUtils.putString("avatar_user_sp", "user_id", userId)
            val accessToken = info.accessToken
            PreferenceUtils.putString("avatar_user_sp", "user_access_token", accessToken)
            pkApiRepository.accessToken = info.accessToken
            accessTokenLive.postValue(info.accessToken)
        }
    }
}
