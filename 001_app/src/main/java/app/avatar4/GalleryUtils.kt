package app.avatar4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Saving a finished picture into the shared gallery. */
object GalleryUtils {
    /**
     * Copies the picture at path into the shared Pictures folder as name, in the given scope;
     * onSaved runs after a successful copy, onFinished otherwise.
     */
    fun saveToGallery(scope: CoroutineScope, path: String, name: String, onSaved: () -> Any?, onFinished: () -> Any?) =
        scope.launch {
            MediaSaveLauncher(path, name, MediaType2.PHOTO, { onSaved() }, { onFinished() }).launch()
        }
}
