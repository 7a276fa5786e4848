/*
 * Sends the stored access token (the default for a missing token is an empty string) through
 * notifyMessageArrived and gives the callback whether the response was successful. Any thrown
 * error gives false instead.
 */
package network.pk

import app.prefs.PreferenceUtils
import kotlinx.coroutines.CoroutineScope

class AccessTokenChecker(
    private val repository: PkVoteRepository,
    private val callback: ((Boolean) -> Unit)?
) {
    suspend operator fun CoroutineScope.invoke() {
        try {
            val storedToken = PreferenceUtils.getString("avatar_user_sp", "user_access_token", "")
            val response = repository.mPkApi.notifyMessageArrived(storedToken)
            callback?.invoke(response.isSuccessful)
        } catch (e: Throwable) {
            callback?.invoke(false)
        }
    }
}
