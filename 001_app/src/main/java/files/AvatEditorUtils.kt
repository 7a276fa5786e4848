package files

import app.avatar.render.AvatarUtils

/** Where the avatar editor keeps its files (the versioned data folder, ending with a separator). */
object AvatEditorUtils {
    @JvmStatic
    fun getStoragePath(): String = AvatarUtils.getVersionedDataDir()
}
