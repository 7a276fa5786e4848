/*
 * Produces a composed sticker file at filePath and streams it, building the file only when it is
 * missing. The build reads a folder under .dito named by the uuid: an optional zalbeTec.json
 * describing an avatar pose, a required background.png and an optional foreground.png. A described
 * pose is first rendered through AdManager.createImage into a temp file. Background, avatar and
 * foreground are then drawn in that order onto a white square canvas and saved as PNG, and the
 * temp file is removed. cancel and isCancelled share the flag of the ImageOptions used for the
 * pose render.
 */
package app.sticker.source

import app.avatar.render.AvatarUtils as AdManager
import app.util6.Analytics2
import app.avatar.render.AvatarUtils
import app.avatar3.ImageOptions
import app.avatar4.ScreenUtils
import app.clothes2.ClothesSelectionState
import app.glide.ImageSource
import app.privario.EditorViewHolder
import app.util3.CrossProcessLock
import app.util4.DataUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import mobi.elmerio.selvolix.zalbetec.repo.localdb.ZalbeTecDbInfo
import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo
import java.io.File
import java.io.FileInputStream
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint

/** Saves the composed sticker as a PNG file (the flag is the caller's overwrite request; the file is always replaced). */
private fun DataUtils.saveBitmap(bitmap: Bitmap, file: File, overwrite: Boolean) = AvatarUtils.saveBitmapPng(bitmap, file, 100)

/**
 * ImageSource for ZalbeTecDbInfo
 */
internal class ZalbeTecImageSource(
    private val avatarInfo: ClothesSelectionState,
    private val zalbeTecDbInfo: ZalbeTecDbInfo,
    private val filePath: String
) : ImageSource {

    // One options object per source, so a cancel stays set for the source's lifetime and is seen
    // by the pose render and by every later check.
    private var imageOptions = ImageOptions()
    private var stream: InputStream? = null

    override fun getCacheKey(): String {
        return filePath
    }

    // The pose render target is the final path with .temp appended; for example a.png gives
    // a.png.temp.
    fun getTempPath(): String {
        return "$filePath.temp"
    }

    @Throws(IOException::class)
    override fun openStream(): InputStream {
        val file = File(filePath)
        // An existing file is streamed as it is, with no cancel check and no rebuild.
        if (!file.exists()) {
            val folderPath =
                "${AvatarUtils.getSelvolixDir()}${File.separator}.dito${File.separator}${zalbeTecDbInfo.uuid}"
            val folder = File(folderPath)
            val bgPath = File(folder, "background.png").absolutePath
            val fgPath = File(folder, "foreground.png").absolutePath
            val jsonFile = File(folder, "zalbeTec.json")
            // A missing or unparsable zalbeTec.json leaves avatar null, and the sticker is then
            // composed from background and foreground alone.
            val avatar = if (jsonFile.exists()) {
                try {
                    FileReader(jsonFile).use { reader ->
                        Gson().fromJson(reader, JsonObject::class.java)?.let { Analytics2.parseAvatarPose(it) }
                    }
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }

            if (avatar != null) {
                val tempPath = getTempPath()
                val tempFile = File(tempPath)
                // The avatar pose is rendered into the temp file before composing
                if (!tempFile.exists()) {
                    val emotion = avatar.emotion
                    // The emotion is optional; without one, no StickerItemInfo or CrossProcessLock
                    // is built and emotionSource is set to null.
                    val info = emotion?.let { info ->
                        StickerItemInfo().apply {
                            this.file = info.file
                            emotionUrl = info.remoteUrl
                        }
                    }

                    val value1 = info?.let {
                        CrossProcessLock(info.emotionUrl, StickerSourceFactory.getEmtoYamlPath(it))
                    }
                    val request = EditorViewHolder(
                        avatarInfo,
                        avatar.pose.file,
                        avatar.pose.remoteUrl
                    )
                    imageOptions.renderEnabled = true
                    imageOptions.saveEnabled = true
                    imageOptions.outputPath = tempPath
                    imageOptions.emotionSource = value1

                    AdManager.createImage(request, imageOptions)
                }

                val tempPathFile = File(tempPath)
                if (!tempPathFile.exists()) {
                    throw IOException("ImageUtils.createImage is null")
                }
            }

            val size = ScreenUtils.getScreenWidth()
            val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            canvas.drawColor(Color.WHITE)

            val backgroundFile = File(bgPath)
            if (backgroundFile.exists()) {
                val backgroundBitmap = BitmapFactory.decodeFile(backgroundFile.absolutePath)
                if (backgroundBitmap == null || backgroundBitmap.width == 0 || backgroundBitmap.height == 0) {
                    throw IOException("backgroundBitmap is null")
                }

                // The background keeps its aspect ratio and is scaled to fit inside the canvas
                // from the top-left corner; for example a 540 by 720 image on a 1080 canvas gets
                // scales 2.0 and 1.5, takes 1.5 and covers 810 by 1080.
                val scaleX = canvas.width.toFloat() / backgroundBitmap.width
                val scaleY = canvas.height.toFloat() / backgroundBitmap.height
                val scale = minOf(scaleX, scaleY)
                canvas.drawBitmap(backgroundBitmap, Matrix().apply { postScale(scale, scale) }, paint)
            } else {
                // A missing background stops the build, while a missing foreground is simply left
                // out.
                throw IOException("backgroundFile is null")
            }

            // Without a relative position the avatar is not drawn, even if the temp file was
            // rendered.
            val relativePosition = avatar?.relativePosition
            if (relativePosition != null) {
                val avatarFile = File(getTempPath())
                if (avatarFile.exists()) {
                    val avatarBitmap = BitmapFactory.decodeFile(avatarFile.absolutePath)
                    if (avatarBitmap == null || avatarBitmap.width == 0 || avatarBitmap.height == 0) {
                        throw IOException("avatarBitmap is null")
                    }

                    // The avatar is scaled so that its longer side is maxLengthPercent of the
                    // canvas width, and it is centred on the percent position. For example a 1000
                    // canvas, maxLengthPercent 0.5 and a 400 by 200 bitmap give scales 1.25 and
                    // 2.5; 1.25 is taken, which yields a 500 by 250 image placed 250 and 125 back
                    // from the centre.
                    val x = canvas.width * relativePosition.centerXPercent
                    val y = canvas.height * relativePosition.centerYPercent
                    val avatarScaleX = (canvas.width * relativePosition.maxLengthPercent) / avatarBitmap.width
                    val avatarScaleY = (canvas.width * relativePosition.maxLengthPercent) / avatarBitmap.height
                    val avatarScale = minOf(avatarScaleX, avatarScaleY)
                    val newWidth = avatarBitmap.width * avatarScale
                    val newHeight = avatarBitmap.height * avatarScale
                    val translateX = x - newWidth / 2
                    val translateY = y - newHeight / 2

                    canvas.drawBitmap(avatarBitmap, Matrix().apply {
                        postScale(avatarScale, avatarScale)
                        postTranslate(translateX, translateY)
                        // Rotation comes last, around the avatar's centre point, after the avatar
                        // has been scaled and moved into place.
                        postRotate(relativePosition.rotation, x, y)
                    }, paint)
                } else {
                    throw IOException("avatarFile is null")
                }
            }

            val foregroundFile = File(fgPath)
            if (foregroundFile.exists()) {
                val foregroundBitmap = BitmapFactory.decodeFile(foregroundFile.absolutePath)
                if (foregroundBitmap == null || foregroundBitmap.width == 0 || foregroundBitmap.height == 0) {
                    throw IOException("foregroundBitmap is null")
                }

                val scaleX = canvas.width.toFloat() / foregroundBitmap.width
                val scaleY = canvas.height.toFloat() / foregroundBitmap.height
                val scale = minOf(scaleX, scaleY)
                canvas.drawBitmap(foregroundBitmap, Matrix().apply { postScale(scale, scale) }, paint)
            }

            // A cancel before saving ends the build with no file written, and the temp file then
            // stays for a later open.
            if (imageOptions.cancelled) {
                throw IOException("ImageUtils.createImage is cancelled")
            }

            // A cancel caught after the save still throws, but the file is already written, so the
            // next open streams it.
            DataUtils.saveBitmap(bitmap, File(filePath), true)
            File(getTempPath()).delete()

            if (imageOptions.cancelled) {
                throw IOException("ImageUtils.createImage is cancelled")
            }

            val finalFile = File(filePath)
            if (!finalFile.exists()) {
                throw IOException("ImageUtils.createImage is null")
            }
        }

        val inputStream = FileInputStream(filePath)
        stream = inputStream
        return inputStream
    }

    override fun cancel() {
        imageOptions.cancelled = true
    }

    override fun isCancelled(): Boolean {
        return imageOptions.cancelled
    }

    override fun close() {
        try {
            stream?.close()
        } catch (e: IOException) {
            // closing errors are ignored
        }
        stream = null
    }

    override fun equals(other: Any?): Boolean {
        return if (other is ZalbeTecImageSource) {
            filePath == other.filePath
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return filePath.hashCode()
    }

}
