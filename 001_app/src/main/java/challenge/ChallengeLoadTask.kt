package challenge

import app.avatar.listener.ChallengeViewModel
import app.avatar.listener.uploadMessageToken
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine body registerPushToken launches once Firebase gives the push token: the token goes
 * to the challenge server with the user's access token, the app's package name and the zone offset.
 */
class ChallengeLoadTask(
    private val viewModel: ChallengeViewModel,
    private val accessToken: String,
    private val pushToken: String,
    private val packageName: String,
    private val timeOffset: Int,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uploadMessageToken(accessToken, pushToken, packageName, timeOffset)
    }
}
