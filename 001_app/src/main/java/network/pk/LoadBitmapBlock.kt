/*
 * Decodes an image file, shrinks it to at most 1080px wide, and writes it as a JPEG to the
 * challenge-edit temp file. It returns that file, or null when decoding fails.
 */
package network.pk

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import challenge.photo.ChallengePhotoUtils
import kotlinx.coroutines.CoroutineScope
import java.io.File

class LoadBitmapBlock(
    private val filePath: String
) {
    // Images wider than 1080px are scaled down before being written to the temp file.
    suspend operator fun CoroutineScope.invoke(): File? {
        val original = BitmapFactory.decodeFile(filePath)
        return original?.let {
            val maxWidth = 1080f
            if (it.width > maxWidth) {
                // The same factor on both axes keeps the aspect ratio; for example, 2160x1440
                // gives scale 0.5 and a 1080x720 bitmap, with filtering turned on by the final
                // true.
                val scale = maxWidth / it.width
                val matrix = Matrix().apply { postScale(scale, scale) }
                val scaled = Bitmap.createBitmap(
                    it,
                    0,
                    0,
                    it.width,
                    it.height,
                    matrix,
                    true
                )
                val output = ChallengePhotoUtils.challengeEditTempFile
                ChallengePhotoUtils.saveJpeg(scaled, output)
                output
            } else {
                // Images 1080px wide or less are written unchanged.
                val output = ChallengePhotoUtils.challengeEditTempFile
                ChallengePhotoUtils.saveJpeg(it, output)
                output
            }
        }
    }
}
