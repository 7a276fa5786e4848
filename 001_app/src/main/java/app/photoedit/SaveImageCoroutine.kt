/*
 * Saves the filtered photo as a PNG at mediaDir when no file is there yet, then posts its path and
 * filter names through filterEvent.
 */
package app.photoedit

import android.os.Bundle
import app.avatar.render.AvatarUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ShapeEditPresenter.saveImageCoroutine(mediaDir: File, imageName: String, filePath: PhotoEditState) {
    // An existing file is kept as is and no crop event fires.
    if (!mediaDir.exists()) {
        val imageView = zoomImageView
        // A null bitmap returns early, so neither event is posted.
        val originBitmap = imageView.getFilteredBitmap(buildFilter())
            ?: return
        viewModel.cropEvent.setValue(Unit)
        // save to file in IO thread
        withContext(Dispatchers.IO) { AvatarUtils.saveBitmapPng(originBitmap, mediaDir, 100) }
    }
    val saveBundle = Bundle()
    saveBundle.putString("KEY_IMAGE_PATH", mediaDir.absolutePath)
    filePath.key?.let { saveBundle.putString("KEY_FILTER_GROUP", it) }
    filePath.value?.let { saveBundle.putString("KEY_FILTER_NAME", it) }
    viewModel.filterEvent.setValue(saveBundle)
}
