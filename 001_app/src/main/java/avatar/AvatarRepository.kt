package avatar

import model.AvatarData

/** Keeps the avatar last made from a face photo (multi-face import; MultiHandler stores it). */
class AvatarRepository private constructor() {
    @JvmField
    var lastAvatar: AvatarData? = null

    companion object {
        private val instance = AvatarRepository()

        @JvmStatic
        fun getInstance(): AvatarRepository = instance
    }
}
