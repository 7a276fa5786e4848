/*
 * Sends the new name through getTagInfo. On success it updates userNameLive, stores the name in
 * avatar_user_sp and posts Event(true); on failure it only posts Event(false).
 */
package app.avatar.listener

import app.avatar4.Event
import app.prefs.PreferenceUtils

internal suspend fun ChallengeViewModel.updateUserName(userName:String){
    val response = pkApiRepository.getTagInfo(userName)
    if (response.isSuccessful) {
        userNameLive.postValue(userName)
        updateNameResultLive.postValue(Event(true))
        PreferenceUtils.putString("avatar_user_sp", "user_name", userName)
    } else {
        updateNameResultLive.postValue(Event(false))
    }
}
