package avatar

import model.AvatarData

/** Result of turning a face photo into an avatar (generation.AvatarTask). */
interface AvatarCallback {
    fun onAvatarReady(avatar: AvatarData)

    fun onAvatarFailed()
}
