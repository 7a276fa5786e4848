/*
 * Builds a round portrait of the avatar selected in EditorViewHolder and writes it to a temporary
 * file. When the image path is non-empty and S1_2.w accepts it, the large region is decoded
 * through PortraitLoader, cropped to circleSize with a white ring of borderWidth, and saved at
 * quality 70 to the fixed temp path, which is returned.
 */
package app.avatar4

import android.graphics.Color
import android.text.TextUtils
import com.applovin.impl.S1_2
import java.io.File
import app.privario.EditorViewHolder
import app.avatar.render.AvatarUtils

/**
 * 职责：生成圆形头像图片并保存到临时文件。
 */
class PortraitCaptureJob {

    /**
     * 执行头像生成和保存操作。
     * @return 成功时返回临时文件路径，失败时返回空字符串。
     */
    suspend fun run(): String {

        // 1. 获取当前选中的头像信息
        val avatarInfo = EditorViewHolder.getInstance().getSelectedAvatarInfo()

        // 2. 获取路径
        val imagePath = AvatarUtils.getPatoImagePath(avatarInfo.avatarName, avatarInfo.createdAt, false)

        // Stays empty when the path is empty, S1_2.w rejects it or decoding gives null, so callers
        // test for an empty result.
        var resultPath = ""

        if (!TextUtils.isEmpty(imagePath) && S1_2.w(imagePath)) {
            // 文件存在，进行解码
            val decoded = PortraitLoader.decodeAvatarRegion(imagePath, true)

            if (decoded != null) {
                val borderColor = Color.parseColor("#ffffff")

                val circleBitmap = PortraitLoader.cropToCircle(
                    decoded,
                    PortraitLoader.circleSize,
                    PortraitLoader.borderWidth,
                    borderColor
                )

                // The temp name is fixed, so each run overwrites the previous portrait.
                val tempPath = PortraitLoader.getPortraitTempPath()
                val tempFile = File(tempPath)
                // 保存到临时文件
                AvatarUtils.saveBitmapPng(circleBitmap, tempFile, 70)
                resultPath = tempPath
            }
        }

        return resultPath
    }
}
