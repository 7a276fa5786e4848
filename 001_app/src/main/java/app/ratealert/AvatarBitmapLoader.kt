/*
 * Builds the circular avatar bitmap and publishes it to RateAlertState.avatarBitmap, which
 * RateGiftDialog reads for origin 3. The class wraps that same call as a suspend block.
 */
package app.ratealert

import android.content.Context
import app.avatar6.AvatarHelper

/**
 * postValue works from any thread, and a null avatar leaves the old value in place.
 */
internal suspend fun loadAvatarBitmap(context: Context, alertState: RateAlertState) {
    AvatarHelper.makeCircleAvatar(context)?.let { bitmap ->
        alertState.avatarBitmap.postValue(bitmap)
    }
}

/** loadAvatarBitmap as the coroutine block FragmentHolder launches in the state's scope. */
class AvatarBitmapLoader(
    private val context: Context,
    private val alertState: RateAlertState,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = loadAvatarBitmap(context, alertState)
}
