package app.avatar4

import android.graphics.Bitmap

/**
 * 获取头像文件中的 Bitmap。
 */
class AvatarFileLoader(private val avatarFilePath: String) {

    /**
     * 解码头像区域并返回 Bitmap。
     * @return 成功返回 Bitmap，失败返回 null。
     */
    suspend fun load(): Bitmap? {
        // Always decodes the large region; any decode failure yields null.
        return PortraitLoader.decodeAvatarRegion(avatarFilePath, true)
    }
}
