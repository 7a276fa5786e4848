package mobi.elmerio.selvolix.camera

import android.content.Intent
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

/**
 * The camera page of the photo pickers (photo background, custom T-shirt): the camera screen of
 * FacialRecognizeActivity, but the photo taken is saved to the cache folder and its path returned
 * as "image_url" instead of being recognised.
 */
class CameraActivity : FacialRecognizeActivity() {

    override fun processFaceImage(bmp: Bitmap) {
        val file = File(cacheDir, "camera_" + System.currentTimeMillis() + ".jpg")
        FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        setResult(RESULT_OK, Intent().putExtra("image_url", file.absolutePath))
        finish()
    }
}
