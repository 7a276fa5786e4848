package mobi.elmerio.selvolix.camera.facialpreview

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File
import mobi.elmerio.selvolix.camera.FacialRecognizeActivity

/**
 * The recognition page for a photo SystemPhotoActivity found one face in: the photo named by
 * "image_url" (a content uri or a file path) goes to processFaceImage as a gallery photo (source
 * 100), the same way a photo picked on the camera page does; a finished scan returns RESULT_OK.
 */
class FacialPreviewActivity : FacialRecognizeActivity() {

    override fun readIntentExtras() {
        super.readIntentExtras()
        val imageUrl = intent?.getStringExtra("image_url") ?: return
        val uri = if (Uri.parse(imageUrl).scheme == null) Uri.fromFile(File(imageUrl)) else Uri.parse(imageUrl)
        var bitmap: Bitmap? = null
        try {
            bitmap = contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        photoSource = 100
        onBitmapSelected(bitmap)
    }

    /** The photo page that opened this one (SystemPhotoActivity, request 100) goes on only on RESULT_OK. */
    override fun processFaceImage(bmp: Bitmap) {
        super.processFaceImage(bmp)
        resultCode = RESULT_OK
    }
}
