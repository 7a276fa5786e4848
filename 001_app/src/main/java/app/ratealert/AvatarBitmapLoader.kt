package app.ratealert

import android.content.Context
import app.avatar6.AvatarHelper

/**
 * Sets avatarBitmap only when a circular avatar is produced; on null the state is left as it was.
 */
internal suspend fun loadAvatarBitmap(context: Context, alertState: RateAlertState) {
    AvatarHelper.makeCircleAvatar(context)?.let { bitmap ->
        alertState.avatarBitmap.postValue(bitmap)
    }
}
