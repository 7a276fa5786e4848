/*
 * Sends token, msgToken and regTime for userId. Only a successful response sets
 * message_token_is_set in avatar_user_sp, so a failure leaves the flag as it was.
 */
package app.avatar.listener

import app.prefs.PreferenceUtils
import mobi.elmerio.selvolix.pk.challenge.data.MessageTokenData

internal suspend fun ChallengeViewModel.uploadMessageToken(userId: String?, token: String, msgToken: String?, regTime: Int){
    val response = pkApiRepository.sendMessageToken(userId, MessageTokenData(token, msgToken, regTime))
    if (response.isSuccessful) {
        PreferenceUtils.putBoolean("avatar_user_sp", "message_token_is_set", true)
    }
}
