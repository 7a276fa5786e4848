/*
 * Writes the activity's share bitmap as a PNG and returns the written path, or an empty string if
 * there is no bitmap or no file appears. A null path means writing to the share temp path and also
 * adding the file to the gallery under a millisecond timestamp name. In both cases a copy goes to
 * the challenge work directory as pose_, timestamp, suffix, .png.
 */
package app.minedex

import androidx.lifecycle.viewModelScope
import app.avatar4.GalleryUtils
import challenge.photo.ChallengePhotoUtils
import app.avatar.render.AvatarUtils.copyFileIfAbsent
import app.avatar.render.AvatarUtils.saveBitmapPng
import mobi.elmerio.selvolix.avatarshare.MineDexActivity
import java.io.File

class SavePhotoTask(
    private val activity: MineDexActivity,
    private val path: String?,
) {

    suspend fun run(): String {
        var str = ""
        if (activity.shareBitmap == null) {
            return str
        }
        val filePath = if (path == null) {
            activity.shareTempPath
        } else {
            path
        }
        val file = File(filePath)
        // The old file is deleted first so that the exists check after saveBitmapPng can only pass
        // if this write produced the file.
        if (file.exists()) {
            file.delete()
        }
        saveBitmapPng(activity.shareBitmap, file, 100)
        if (file.exists()) {
            if (path == null) {
                val nameFromUrl = System.currentTimeMillis().toString() + ".png"
                GalleryUtils.saveToGallery(
                    activity.poseViewModel.viewModelScope,
                    file.absolutePath,
                    nameFromUrl,
                    LiveDataFactory.unitFactoryA,
                    LiveDataFactory.unitFactoryB,
                )
            }
            val suffix = activity.poseSuffix
            val timestamp = System.currentTimeMillis()
            copyFileIfAbsent(
                filePath,
                ChallengePhotoUtils.workDir + File.separator + "pose_" + timestamp + suffix + ".png"
            )
            str = filePath
        } else {
            str = ""
        }
        return str
    }

}
